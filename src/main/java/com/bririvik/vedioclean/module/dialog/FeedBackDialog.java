/*
 * Feedback dialog with report, complaint and cancel buttons. Report and complaint share
 * clickListener, which must distinguish them by view id, while cancel always dismisses the dialog
 * whatever listener is set. The three button fields stay null until bindView runs during view
 * creation.
 */
package com.bririvik.vedioclean.module.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bririvik.vedioclean.R;

public class FeedBackDialog extends BaseDialog{

    public TextView reportButton, complaintButton, cancelButton;

    public static FeedBackDialog newInstance() {
        FeedBackDialog fragment = new FeedBackDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        reportButton = holder.getView(R.id.tv_btn_report);
        complaintButton = holder.getView(R.id.tv_btn_complaint);
        cancelButton = holder.getView(R.id.tv_btn_cancel);

        reportButton.setOnClickListener(clickListener);
        complaintButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(view -> onCancelClicked(view));
    }
}
