/*
 * Binds stored file records to list rows, with the row style fixed by the type given at
 * construction. Type 0 shows a video icon and loads a Glide thumbnail from the record's path, and
 * any other value shows an audio icon and loads no thumbnail. Name, size and time text are set for
 * every row.
 */
package com.bririvik.vedioclean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.utils.VideoUtils;

public class VAudioListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * Set only by the constructor and never changed afterwards: 0 means video rows and anything
     * else means audio rows.
     */
    private int type = 0;

    public VAudioListAdapter(int type) {
        super(R.layout.lv_item_vaudio_listview);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        if (type == 0){
            helper.setImageResource(R.id.iv_file_type, R.mipmap.lv_ic_video_play);
            // If Glide fails to load the image, it shows the seekbar thumb drawable in its place.
            Glide.with(mContext).load(VideoUtils.getVideoFilePath(item.getPath())).error(R.drawable.lv_seekbar_thumb).into((ImageView)helper.getView(R.id.iv_thumb));
        } else{
            helper.setImageResource(R.id.iv_file_type, R.mipmap.lv_ic_works_audio);
        }
        helper.setText(R.id.tv_show_file_name, item.getName());
        helper.setText(R.id.tv_file_size, item.getFileSize());
        helper.setText(R.id.tv_file_time, item.getTime());
    }
}
