/*
 * Gives the library's view holder a type within this package's adapters.
 */
package com.welsalia.frame.brvadapter;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
