package com.welsalia.frame.brvadapter;

/**
 * The framework's load-more callback: called when a list reaches its end and wants the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
