package com.welsalia.frame.rxbase.utils;

import android.view.View;

/**
 * One click handler for several views; the handler tells them apart by id.
 */
public class RxView {

    public interface Action1<T> {
        void onClick(T t);
    }

    public static void setOnClickListeners(final Action1<View> action, View... views) {
        for (View view : views) {
            view.setOnClickListener(action::onClick);
        }
    }
}
