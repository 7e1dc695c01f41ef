/*
 * Controls a list's loading footer: which view appears for more, no more or error, whether loading
 * is paused, resumed or stopped, and the data and page counts.
 */
package com.lanvitra.readerEx.view.recyclerview.adapter;

import android.view.View;

public interface EventDelegate {

    void setErrorMore(View errorMore);

    void setMore(View view, OnLoadMoreListener listener);

    void setNoMore(View view);

    void hideFooter();

    void addData(int count);

    void stopLoadMore();

    void pauseLoadMore();

    void resumeLoadMore();

    void clear();

    void setPageCount(int pageCount);

}
