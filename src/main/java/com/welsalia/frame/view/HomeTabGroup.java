package com.welsalia.frame.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's bottom bar: 首页, 作品, 我的, with 搜索 before 我的 in the mid layout. The selected
 * tab shows in another colour. HomeTabAdapter switches the pages.
 */
public class HomeTabGroup extends LinearLayout {
    private static final String[] TITLES = {"首页", "作品", "我的"};
    private static final String[] MID_TITLES = {"首页", "作品", "搜索", "我的"};

    public HomeTabGroup(Context context) {
        this(context, null);
    }

    public HomeTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Lays out the tabs: four with the search tab when mid is true, three otherwise.
     */
    public void setMidLayout(boolean mid) {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FF4A6F"), Color.parseColor("#888888")});
        for (String title : mid ? MID_TITLES : TITLES) {
            TextView tab = new TextView(getContext());
            tab.setId(View.generateViewId());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setPadding(0, pad, 0, pad);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
