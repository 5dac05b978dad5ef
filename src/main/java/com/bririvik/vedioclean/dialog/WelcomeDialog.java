package com.bririvik.vedioclean.dialog;

import android.app.Dialog;
import android.content.Context;

import com.bririvik.vedioclean.R;

/**
 * A cover with the app's name, shown over a screen while the splash is started on its return
 * from the background.
 */
public class WelcomeDialog extends Dialog {

    public WelcomeDialog(Context context) {
        super(context);
        setContentView(R.layout.lv_dialog_welcome_layout);
    }
}
