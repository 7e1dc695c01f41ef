/*
 * Shows the notes saved for one book in a pull-to-refresh list, with the last stored note first.
 * The notes are held as BookMark items. The book id comes from the fragment arguments in
 * initDatas, and configViews builds the adapter and runs the first load. onRefresh reads the notes
 * from SettingManager, reverses them, refills the adapter and stops the spinner in the same call.
 * The chapter-view callbacks other than showError and complete do nothing.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.os.Bundle;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.SettingManager;
import com.lanvitra.readerEx.ui.chapters.ChaptersContract;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter;
import com.lanvitra.readerEx.ui.easyadapter.BookNoteAdapter;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.Collections;
import java.util.List;

public class BookNoteFragment extends BaseRVFragment<ChaptersPresenter, BookMark> implements
        ChaptersContract.View {

    /**
     * Null when no arguments were given; it is passed unchanged to getBookNotes.
     */
    private String bookId;
    /**
     * The list from the last refresh, reversed in place before display.
     */
    private List<BookMark> mMarkList;

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }



    @Override
    public void initDatas() {
        Bundle bundle = getArguments();
        if(bundle != null){
            bookId = bundle.getString("bookId");
        }
    }


    @Override
    public void configViews() {
        initAdapter(BookNoteAdapter.class, true, true);
        // All notes come in one synchronous read and onLoadMore is empty, so no load-more footer
        // is needed.
        mAdapter.hideFooter();
        // Loaded here because onRefresh needs the adapter that initAdapter just created.
        onRefresh();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showError() {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showTotalPage(int totalPages) {
    }

    @Override
    public void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> beanList) {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mMarkList = SettingManager.getInstance().getBookNotes(bookId);
        // Cleared first so that each refresh replaces the items rather than appending to them.
        mAdapter.clear();
        // Null or empty leaves the list blank. Otherwise stored [a, b, c] is shown as c, b, a.
        if(!NullUtil.isListEmpty(mMarkList)){
            Collections.reverse(mMarkList);
            mAdapter.addAll(mMarkList);
        }
        // Nothing runs in the background, so the spinner is stopped right away.
        complete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Reloads each time the tab becomes visible.
     * A pager may say so before the view and list exist; configViews loads them then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && mAdapter != null){
            onRefresh();
        }
    }
}
