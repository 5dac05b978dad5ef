/*
 * Lets subclasses of the library's quick adapter use this package's BaseViewHolder type, passing
 * layout id and data straight to the library constructors.
 */
package com.welsalia.frame.brvadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class KitQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public KitQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public KitQuickAdapter(List<T> data) {
        super(data);
    }

    public KitQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

}
