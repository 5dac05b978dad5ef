/*
 * Shows the clipboard dialog from its layout and sends both the analysis and cancel buttons to the
 * base dialog's shared click listener, which decides what each tap does.
 */
package com.bririvik.vedioclean.dialog;

import android.os.Bundle;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.dialog.BaseDialog;
import com.bririvik.vedioclean.module.dialog.ViewHolder;

public class ClipBoardDialog extends BaseDialog {
    
    /**
     * Setting an empty bundle means getArguments is not null for this dialog.
     */
    public static ClipBoardDialog buildDialog() {
        ClipBoardDialog dialog = new ClipBoardDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindView(ViewHolder holder, final BaseDialog dialog) {
        holder.getView(R.id.tv_btn_analysis).setOnClickListener(clickListener);
        holder.getView(R.id.tv_btn_cancel).setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_dialog_clipboard_layout;
    }
}
