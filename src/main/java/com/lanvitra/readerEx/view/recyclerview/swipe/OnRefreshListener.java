/*
 * Called when the user triggers a refresh of the content.
 */
package com.lanvitra.readerEx.view.recyclerview.swipe;

public interface OnRefreshListener {
    void onRefresh();
}
