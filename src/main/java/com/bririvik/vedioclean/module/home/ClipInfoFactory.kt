/*
 * Supplies a fixed list of edit tools, each ClipInfo pairing a mipmap icon with a Chinese label
 * and two integers; VestHomeViewModel reads it once when it is constructed.
 */
package com.bririvik.vedioclean.module.home

import com.bririvik.vedioclean.R
import com.bririvik.vedioclean.data.bean.ClipInfo

class ClipInfoFactory {
    fun buildClipInfos(): List<ClipInfo> {
        // Every call builds a new list of eleven entries, and callers receive them in this order.
        return listOf(
            ClipInfo(R.mipmap.ic_video_edit_01, "视频比例", 7, -1),
            ClipInfo(R.mipmap.ic_video_edit_02, "视频分割", 0, 1),
            ClipInfo(R.mipmap.ic_video_edit_03, "滤镜特效", 6, 0),
            ClipInfo(R.mipmap.ic_video_edit_04, "视频动画", 0, 3),
            ClipInfo(R.mipmap.ic_video_edit_05, "添加文本", 3, 0),
            ClipInfo(R.mipmap.ic_video_edit_06, "裁剪视频", 0, 4),
            ClipInfo(R.mipmap.ic_video_edit_07, "视频贴纸", 2, 0),
            ClipInfo(R.mipmap.ic_video_edit_08, "视频加速", 0, 2),
            ClipInfo(R.mipmap.ic_video_edit_09, "背景模糊", 8, -1),
            ClipInfo(R.mipmap.ic_video_edit_10, "视频镜像", 0, 20),
            ClipInfo(R.mipmap.ic_video_edit_11, "视频蒙版", 0, 19)
        )
    }
}
