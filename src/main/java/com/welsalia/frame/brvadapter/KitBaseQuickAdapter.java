/*
 * Extends the library's quick adapter so subclasses implement kitConvert instead of convert, with
 * click targets attached on each bind. Child view ids stored by addChildClickViewIds are added to
 * the bound holder in convert before kitConvert runs. The listener overloads wrap plain callbacks
 * so they receive a chosen adapter or a load-more interface.
 */
package com.welsalia.frame.brvadapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class KitBaseQuickAdapter<T, K extends com.chad.library.adapter.base.BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public KitBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public KitBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public KitBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Null until addChildClickViewIds runs; a later call replaces the earlier ids rather than
     * adding to them.
     */
    private int[] viewIds;

    public void addChildClickViewIds(int... viewIds) {
        this.viewIds = viewIds;
    }

    @Override
    protected void convert(K helper, T item) {
        if (viewIds != null && viewIds.length > 0) {
            helper.addOnClickListener(viewIds);
        }
        kitConvert(helper, item);
    }

    protected abstract void kitConvert(K helper, T item);

    /**
     * The wrapper passes the given adapter, not the one firing the event, to the listener.
     */
    public void setOnItemClickListener(final KitBaseQuickAdapter adapter, BaseQuickAdapter.OnItemClickListener listener) {
        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                listener.onItemClick(adapter, view, position);
            }
        });
    }

    public void setGone(boolean gone) {
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener, RecyclerView view) {
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreListener.onLoadMore();
            }
        }, view);
    }
}
