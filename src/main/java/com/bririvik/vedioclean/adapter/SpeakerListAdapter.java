/*
 * Binds each dubbing speaker to a list row by showing its description, highlighting the row whose
 * description equals the string given to setCurrentSpeaker, and choosing a face icon through a
 * mipmap looked up by the speaker's name. The highlight is decided only when a row is bound, so
 * changing the current speaker shows up only once rows are bound again.
 */
package com.bririvik.vedioclean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririvik.vedioclean.R;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;

public class SpeakerListAdapter extends BaseQuickAdapter<HAEAiDubbingSpeaker,BaseViewHolder> {

    String currentSpeaker;

    public SpeakerListAdapter() {
        super(R.layout.lv_item_speaker_listview);
    }

    public void setCurrentSpeaker(String currentSpeaker) {
        this.currentSpeaker = currentSpeaker;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, HAEAiDubbingSpeaker item) {
        helper.setText(R.id.tv_speaker_name,  item.getSpeakerDesc());
        // A null currentSpeaker matches no row, so every row gets the normal background.
        if (item.getSpeakerDesc().equals(currentSpeaker)){
            helper.setBackgroundRes(R.id.ll_style_bg, R.drawable.lv_shape_speaker_bg_selected);
        } else{
            helper.setBackgroundRes(R.id.ll_style_bg, R.drawable.lv_shape_speaker_bg_normal);        
        }

        // getIdentifier returns 0 when no resource has that name. For example, a speaker name with
        // no matching lv_icon_face_speaker_ mipmap falls back to the default icon below.
        int iconId = mContext.getResources().getIdentifier("lv_icon_face_speaker_" + item.getName(), "mipmap", mContext.getPackageName());
        if (iconId == 0){
            helper.setImageResource(R.id.iv_speaker_face, R.mipmap.lv_icon_face_speaker_11);
        } else{
            helper.setImageResource(R.id.iv_speaker_face, iconId);
        }
    }
}
