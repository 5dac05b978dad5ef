/*
 * Base for the app's dialog fragments. A subclass supplies a layout id and bindView, and this
 * class inflates the layout in onCreateView, wraps it in a ViewHolder and passes it to bindView.
 * The fluent setters only record size, margin, dim, gravity, animation and cancel options in
 * public fields. These are read when onStart calls applyWindowAttributes, so values set after that
 * take effect only if it runs again.
 */
package com.bririvik.vedioclean.module.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bririvik.vedioclean.R;

import java.lang.reflect.Field;

public abstract class BaseDialog extends DialogFragment {
    public Context context;
    public @LayoutRes
    int layoutId;
    public float dimAmount = 0.5f;//灰色透明度
    /**
     * Sizes in dp. Zero selects the defaults: screen width minus both margins, and wrap-content
     * height.
     */
    public int width, height;//宽高
    /**
     * Margin in dp applied on each side, used only when width is 0.
     */
    public int margin = 0;

    public View contentView = null;
    public View.OnClickListener clickListener;

    public boolean showBottom;
    public int animStyle = 0;
    public boolean cancelable = true;

    public String title = "";

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5, which truncates to 28.
     */
    public static int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    public BaseDialog setOutsideCancel(boolean b) {
        this.cancelable = b;
        return this;
    }

    public BaseDialog setShowBottom(boolean b) {
        showBottom = b;
        return this;
    }

    public BaseDialog setSize(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public BaseDialog showDialog(FragmentManager fragmentManager) {
        // The tag is the current millisecond, so it is unique only per millisecond.
        String tag = String.valueOf(System.currentTimeMillis());
        // sets this dialog's DialogFragment dismissed/shown flags via reflection, as show() would
        Class<?> dialogFragmentClass = null;
        try {
            dialogFragmentClass = DialogFragment.class;
        } catch (Exception e) {
        }

        try {
            if (dialogFragmentClass == null) {
                dialogFragmentClass = Class.forName("android.support.v4.app.DialogFragment");
            }

            Field mDismissed = dialogFragmentClass.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state, where commit() would throw, but the addition may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        return this;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
        layoutId = getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated against the container without being attached. bindView runs
        // before the view is returned, so subclasses wire listeners and text during view creation.
        contentView = inflater.inflate(layoutId, container, false);
        ViewHolder holder = ViewHolder.create(contentView);
        this.bindView(holder, this);
        return contentView;
    }

    public abstract int getLayoutId();

    public abstract void bindView(ViewHolder holder, BaseDialog baseDialog);


    @Override
    public void onStart() {
        super.onStart();
        applyWindowAttributes();
    }

    public final void applyWindowAttributes() {
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;
            if (showBottom) layoutParams.gravity = Gravity.BOTTOM;
            // Example at density 2 on a 1080 px screen: width 0 and margin 16 give 1080 - 2 * 32 =
            // 1016 px, while width 300 gives 600 px.
            if (width == 0) {
                layoutParams.width = getScreenWidth(getContext()) - 2 * dipToPx(getContext(), margin);
            } else {
                layoutParams.width = dipToPx(getContext(), width);
            }
            if (height == 0) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = dipToPx(getContext(), height);
            }

            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(layoutParams);
        }
        // Runs even when there is no window, so the cancel option is applied regardless.
        setCancelable(cancelable);
    }


    public BaseDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }


    /**
     * The dialogs shown read clickListener inside bindView, so it must be set before the view is
     * created; a later call does not reach buttons already bound.
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }


    public BaseDialog setDimAmount(@FloatRange(from = 0.0, to = 1.0) float amount) {
        this.dimAmount = amount;
        return this;
    }


    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

}
