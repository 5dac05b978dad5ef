/*
 * Shows the free-count dialog from its layout and sends both the get and cancel buttons to the
 * base dialog's shared click listener, which handles each tap.
 */
package com.bririvik.vedioclean.dialog;

import android.os.Bundle;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.dialog.BaseDialog;
import com.bririvik.vedioclean.module.dialog.ViewHolder;

public class FreeNumDialog extends BaseDialog {


    /**
     * Attaches an empty argument bundle so getArguments is not null for this dialog.
     */
    public static FreeNumDialog buildDialog() {
        FreeNumDialog dialog = new FreeNumDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindView(ViewHolder holder, final BaseDialog dialog) {
        holder.getView(R.id.tv_btn_get).setOnClickListener(clickListener);
        holder.getView(R.id.tv_btn_cancel).setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_dialog_freenum_layout;
    }

}
