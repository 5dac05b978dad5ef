/*
 * Builds a title bar in code as a FrameLayout holding two TextViews: a fixed back label pinned to
 * the start edge and centred vertically, and a title centred in the bar. The title comes from
 * android:text in XML and can be replaced later with setMidText, while taps on the back label go
 * to the listener set through setOnLeftImageViewClickListener.
 */
package com.welsalia.frame.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left and the title (android:text, or setMidText) in
 * the middle.
 */
public class HeaderLayout extends FrameLayout {
    private final TextView leftView;
    private final TextView midView;

    public interface OnLeftClickListener {
        void onClick();
    }

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp converted to pixels and used as padding on every side of both labels, so at
        // density 3 it is 36 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.BLACK);
        leftView.setPadding(pad, pad, pad, pad);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        midView = new TextView(context);
        midView.setTextColor(Color.BLACK);
        midView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        midView.setPadding(pad, pad, pad, pad);
        // Only android:text is read here; when it is absent getText gives null and the title
        // starts empty, and recycle hands the TypedArray back.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        midView.setText(a.getText(0));
        a.recycle();
        addView(midView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnLeftImageViewClickListener(final OnLeftClickListener listener) {
        leftView.setOnClickListener(v -> listener.onClick());
    }

    public void setMidText(String text) {
        midView.setText(text);
    }
}
