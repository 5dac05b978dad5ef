/*
 * Shows a layout with an analysis button and a cancel button. Both are bound to the listener given
 * through setButtonClickListener, which therefore has to tell them apart by view id; the class
 * itself adds no dismiss handling.
 */
package com.bririvik.vedioclean.module.dialog;

import android.os.Bundle;

import com.bririvik.vedioclean.R;

/**
 * 剪切板dialog
 */
public class ClipBoardDialog extends BaseDialog {

    public static ClipBoardDialog newInstance() {
        ClipBoardDialog fragment = new ClipBoardDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clipboard_layout;
    }

    public boolean isDialogVisible() {
        return this.isVisible();
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog baseDialog) {
        holder.getView(R.id.tv_btn_analysis).setOnClickListener(this.clickListener);
        holder.getView(R.id.tv_btn_cancel).setOnClickListener(this.clickListener);
    }
}
