package com.welsalia.frame.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one page of the main screen at a time for the tab tapped in a HomeTabGroup. Pages are
 * added on first show under the tags MainActivity looks them up by, then shown and hidden.
 */
public class HomeTabAdapter {
    private static final String[] TAGS = {"homeFragment", "worksFragment", "mineFragment"};
    private static final String[] MID_TAGS = {"homeFragment", "worksFragment", "searchWebFragment", "mineFragment"};

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private final HomeTabGroup tabGroup;
    private int currentTab = -1;
    private OnRgsExtraCheckedChangedListener listener;

    public HomeTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId,
                          HomeTabGroup tabGroup, int defaultIndex) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.tabGroup = tabGroup;
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            final int index = i;
            tabGroup.getChildAt(i).setOnClickListener(v -> setShowTab(index));
        }
        setShowTab(defaultIndex);
    }

    /**
     * Shows the page at index and marks its tab, then tells the listener.
     */
    public void setShowTab(int index) {
        if (index == currentTab) {
            return;
        }
        String[] tags = fragments.size() == MID_TAGS.length ? MID_TAGS : TAGS;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(containerId, fragment, tags[i]);
                }
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            tabGroup.getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.OnRgsExtraCheckedChanged(tabGroup, tabGroup.getChildAt(index).getId(), index);
        }
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the shown page changed; the default does nothing.
     */
    public static class OnRgsExtraCheckedChangedListener {
        public void OnRgsExtraCheckedChanged(ViewGroup tabs, int checkedId, int index) {
        }
    }
}
