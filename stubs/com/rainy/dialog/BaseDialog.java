// Stands in for the dialog builder library com.rainy.dialog (not served): a DialogFragment built from options.
package com.rainy.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog fragment shaped by its options: the layout, its width and height (a share of the screen, or pixels),
 * the dim behind it, whether a touch outside or the back key cancels it, whether it sits at the bottom, and a
 * callback when it is dismissed.
 */
public class BaseDialog extends DialogFragment {

    @LayoutRes
    private int layoutId;
    private float widthScale;
    private float heightScale;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean cancelOutside = true;
    private boolean cancelOnBack = true;
    private boolean showBottom;
    private Function0<Unit> onDismiss;

    public int getLayoutId() { return layoutId; }
    public void setLayoutId(@LayoutRes int layoutId) { this.layoutId = layoutId; }

    /** Width as a share of the screen width (0: the layout's own width). */
    public float getWidthScale() { return widthScale; }
    public void setWidthScale(float widthScale) { this.widthScale = widthScale; }

    /** Height as a share of the screen height (0: the layout's own height). */
    public float getHeightScale() { return heightScale; }
    public void setHeightScale(float heightScale) { this.heightScale = heightScale; }

    /** Width in pixels, where no width share is given. */
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    /** Height in pixels, where no height share is given. */
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public float getDimAmount() { return dimAmount; }
    public void setDimAmount(float dimAmount) { this.dimAmount = dimAmount; }

    public boolean getCancelOutside() { return cancelOutside; }
    public void setCancelOutside(boolean cancelOutside) { this.cancelOutside = cancelOutside; }

    public boolean getCancelOnBack() { return cancelOnBack; }
    public void setCancelOnBack(boolean cancelOnBack) { this.cancelOnBack = cancelOnBack; }

    public boolean getShowBottom() { return showBottom; }
    public void setShowBottom(boolean showBottom) { this.showBottom = showBottom; }

    public Function0<Unit> getOnDismiss() { return onDismiss; }
    public void setOnDismiss(Function0<Unit> onDismiss) { this.onDismiss = onDismiss; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !cancelOnBack);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(cancelOutside);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        params.width = widthScale > 0 ? (int) (screenWidth * widthScale)
                : width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = heightScale > 0 ? (int) (screenHeight * heightScale)
                : height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = dimAmount;
        params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) onDismiss.invoke();
    }

    public BaseDialog show(Fragment fragment) {
        return show(fragment.getChildFragmentManager());
    }

    public BaseDialog show(FragmentActivity activity) {
        return show(activity.getSupportFragmentManager());
    }

    private BaseDialog show(FragmentManager manager) {
        show(manager, getClass().getName() + "@" + System.identityHashCode(this));
        return this;
    }
}
