/*
 * Binds local video entries to grid cells by loading each video's thumbnail with Glide and showing
 * its duration as formatted time text.
 */
package com.bririvik.vedioclean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.data.bean.LocalVideoModel;
import com.bririvik.vedioclean.utils.VideoUtils;

public class VideoGridAdapter extends BaseQuickAdapter<LocalVideoModel,BaseViewHolder> {

    public VideoGridAdapter() {
        super(R.layout.lv_item_video_gridview);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoModel item) {
        Glide.with(mContext).load(VideoUtils.getVideoFilePath(item.getVideoPath())).error(R.drawable.lv_seekbar_thumb).into((ImageView)helper.getView(R.id.iv));
        // The duration is divided by 1000 before formatting, so it is treated as milliseconds. For
        // example, 125400 becomes 125 seconds, because integer division drops the remainder.
        helper.setText(R.id.tv_duration, VideoUtils.convertSecondsToTime(item.getDuration()/1000L));
    }
}
