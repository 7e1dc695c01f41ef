/*
 * Lists a book's chapters page by page in a RecyclerView, asking ChaptersPresenter for each page
 * with the book id, the user id and the sort direction. showBookToc appends each received page and
 * then advances page, so load-more requests the page after the last one shown. Refresh and
 * toggleSortOrder restart from page 1, and the list is cleared when that page arrives.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.os.Bundle;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerCommunityComponent;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.ui.chapters.ChaptersContract;
import com.lanvitra.readerEx.ui.chapters.ChaptersPresenter;
import com.lanvitra.readerEx.ui.easyadapter.BookIndexAdapter;
import com.lanvitra.readerEx.utils.CommonDataUtils;

import java.util.List;

public class BookIndexFragment extends BaseRVFragment<ChaptersPresenter, ChaptersEntity.ResultBeanX.ResultBean> implements ChaptersContract.View{

    private String bookId = "";
    private int page = 1;
    private boolean isAsc = true;
    private int totalPage;

    @Override
    public int getLayoutResId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerCommunityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // bookId keeps its empty default when the fragment has no arguments.
        Bundle bundle = getArguments();
        if (bundle != null){
            bookId = bundle.getString("bookId");
        }
    }

    @Override
    public void configViews() {
        initAdapter(BookIndexAdapter.class,true,true);
        onRefresh();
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
    public void onRefresh() {
        super.onRefresh();
        // Resetting page makes showBookToc clear the old chapters before adding the new first
        // page.
        page = 1;
        mAdapter.setPageCount(10);
        mPresenter.getBookMixAToc(bookId,page, CommonDataUtils.getUserId(mContext),isAsc);
    }

    @Override
    public void onLoadMore() {
        // Uses page as already advanced by showBookToc: after page 1 arrives, page is 2, and page
        // 2 is what gets requested.
        mPresenter.getBookMixAToc(bookId,page, CommonDataUtils.getUserId(mContext),isAsc);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> list) {
        complete();
        mAdapter.hideFooter();
        // Only a first page replaces the list; later pages are appended.
        if (page<=1){
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        ++page;
    }

    @Override
    public void showTotalPage(int totalPages) {
        totalPage = totalPages;
    }

    public int getPage() {
        return page;
    }

    public void toggleSortOrder() {
        // Flipping the direction reloads from page 1, since pages fetched in the old order cannot
        // be mixed with the new ones.
        isAsc = !isAsc;
        onRefresh();
    }

    public boolean isAsc() {
        return isAsc;
    }
}
