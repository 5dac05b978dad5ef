/*
 * Shows AgreementDialog in a bare FragmentActivity and fires the clickable spans in its first text
 * by character range. It then checks the ContainerActivity intents they start and the page one of
 * them renders. Finally it clicks the agree button and checks that the listener saw that button's
 * id. hasText walks a view tree to find the page title.
 */
package com.bririvik.vedioclean.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.dialog.AgreementDialog;
import com.welsalia.base.arch.ContainerActivity;
import com.welsalia.common.module.web.WebPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older first-run agreement: its two links open the titled page, its buttons reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void linksOpenTheirPagesAndButtonsReachTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AgreementDialog dialog = AgreementDialog.buildDialog();
        dialog.setMargin(35).setOutsideCancel(false).showDialog(host.getSupportFragmentManager());
        // A one-element array lets the lambda record the clicked id, since a lambda can only
        // capture effectively final locals.
        int[] clicked = {0};
        dialog.setButtonClickListener(v -> clicked[0] = v.getId());
        // Idling runs the pending fragment transaction, so getDialog() and its views exist before
        // the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = dialog.getDialog().findViewById(R.id.tv_show_agree_01);
        Spanned spanned = (Spanned) text.getText();
        // getSpans returns the spans overlapping characters 23 to 29; the URL check below confirms
        // the first of them is the privacy link.
        spanned.getSpans(23, 29, ClickableSpan.class)[0].onClick(text);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(WebPageFragment.class.getName(), page.getStringExtra(ContainerActivity.EXTRA_FRAGMENT));
        assertTrue(page.getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS).getString("url").endsWith("agreement/privacy"));

        // Building the recorded intent shows the web page fragment, whose title 隐私政策 must appear
        // somewhere in the decor view.
        ContainerActivity shown = Robolectric.buildActivity(ContainerActivity.class, page).setup().get();
        assertTrue(hasText(shown.getWindow().getDecorView(), "隐私政策"));

        // Characters 16 to 22 hold the other link, whose page is titled 用户协议.
        spanned.getSpans(16, 22, ClickableSpan.class)[0].onClick(text);
        assertTrue(shadowOf(host).getNextStartedActivity().getBundleExtra(ContainerActivity.EXTRA_ARGUMENTS)
                .getString("title").equals("用户协议"));

        dialog.getDialog().findViewById(R.id.tv_btn_agree).performClick();
        assertEquals(R.id.tv_btn_agree, clicked[0]);
    }

    private static boolean hasText(View view, String s) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth-first and stops at the first hit.
        if (view instanceof TextView && s.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), s)) return true;
        }
        return false;
    }
}
