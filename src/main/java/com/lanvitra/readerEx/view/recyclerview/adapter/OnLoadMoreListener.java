/*
 * Called when a list needs its next batch of items.
 */
package com.lanvitra.readerEx.view.recyclerview.adapter;

public interface OnLoadMoreListener {

    void onLoadMore();
}
