/*
 * Creates the agreement dialog with an empty argument bundle. bindView sends the agree and cancel
 * buttons to the base dialog's shared click listener and then builds the text. The two links are
 * set on fixed character offsets inside a string resource, so they line up only while that string
 * keeps its wording at those positions.
 */
package com.bririvik.vedioclean.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.module.dialog.BaseDialog;
import com.bririvik.vedioclean.module.dialog.ViewHolder;
import com.welsalia.common.module.web.WebPageFragment;
import config.AgreementUrls;

/**
 * Agreement text with two tappable ranges, one opening the user agreement and one the privacy
 * policy in WebPageFragment.
 */
public class AgreementDialog extends BaseDialog {

    /**
     * Assigned in bindView before init runs, and init relies on it being set.
     */
    TextView tv_show_agree_01;

    public static AgreementDialog buildDialog() {
        AgreementDialog dialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindView(ViewHolder holder, final BaseDialog dialog) {
        tv_show_agree_01 = (TextView) holder.getView(R.id.tv_show_agree_01);
        holder.setOnClickListener(R.id.tv_btn_agree, clickListener);
        holder.setOnClickListener(R.id.tv_btn_cancel, clickListener);
        // Must run after the view lookup above, because init writes into tv_show_agree_01.
        init();
    }


    private void init() {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        String text = getString(R.string.agreement_content_01);
        ssBuilder.append(text);

        // Tapping opens the user agreement URL in WebPageFragment under a fixed title. The
        // draw-state override colors the link and turns off the default underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageFragment.Companion.start(AgreementDialog.this, AgreementUrls.INSTANCE.getUserUrl(), "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FC6DEF"));
                ds.setUnderlineText(false);
            }
        };
        // Links characters 16 through 21, since the end index 22 is exclusive. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end would extend the span. If the string
        // is shorter than 22 characters, setSpan throws.
        ssBuilder.setSpan(clickableSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_show_agree_01.setText(ssBuilder);

        // Works like the first span but opens the privacy policy URL in a slightly different
        // color.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageFragment.Companion.start(AgreementDialog.this, AgreementUrls.INSTANCE.getPrivacyUrl(), "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F94EFF"));
                ds.setUnderlineText(false);
            }
        };
        // Covers characters 23 through 28, which leaves character 22 between the two links as
        // plain text.
        ssBuilder.setSpan(clickableSpan2, 23, 29, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // ClickableSpan only receives taps when LinkMovementMethod is set. Without it the ranges
        // would be colored but do nothing.
        tv_show_agree_01.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text again so the view shows the builder holding both spans.
        tv_show_agree_01.setText(ssBuilder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_dialog_agreement_layout;
    }
}
