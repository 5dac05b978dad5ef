/*
 * Wraps an inflated root view and caches child lookups by id in a SparseArray, so repeated getView
 * calls for the same id skip findViewById. Every setter here resolves its view through getView.
 */
package com.bririvik.vedioclean.module.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder {
    public SparseArray<View> views;
    public View rootView;

    public ViewHolder(View rootView) {
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }


    public static ViewHolder create(View root) {
        return new ViewHolder(root);
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int rid) {
        // A failed lookup stores null, which get then reports as missing, so an absent id is
        // searched again on every call.
        View v = this.views.get(rid);
        if (null == v) {
            v = this.rootView.findViewById(rid);
            this.views.put(rid, v);
        }
        // The cast is unchecked: asking for a type the view does not have fails with a
        // ClassCastException where the caller assigns the result.
        return (T) v;
    }


    public void setBackgroundColor(int rid, int colorId) {
        View view = getView(rid);
        view.setBackgroundColor(colorId);
    }


    public void setBackgroundResource(int rid, int ret) {
        View view = getView(rid);
        view.setBackgroundResource(ret);
    }


    public void setOnClickListener(int rid, View.OnClickListener clickListener) {
        View view = getView(rid);
        view.setOnClickListener(clickListener);
    }


    public void setText(int rid, String tex) {
        TextView v = getView(rid);
        v.setText(tex);
    }


    public void setTextColor(int rid, int color) {
        TextView v = getView(rid);
        v.setTextColor(color);
    }

}
