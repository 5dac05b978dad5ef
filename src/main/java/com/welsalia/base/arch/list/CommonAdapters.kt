/*
 * Builds a single-layout CommonAdapter: every view type inflates layoutId, and items are matched
 * by equality through ListHelper's callback.
 */
package com.welsalia.base.arch.list

import androidx.annotation.LayoutRes
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** A [CommonAdapter] for one item layout. */
fun <T> createCommonAdapter(variableId: Int, @LayoutRes layoutId: Int, listenerVariableId: Int = 0): CommonAdapter<T> {
    return object : CommonAdapter<T>(ListHelper.getSimpleItemCallback(), variableId, listenerVariableId) {
        override fun getItemLayout(viewType: Int): Int = layoutId
    }
}
