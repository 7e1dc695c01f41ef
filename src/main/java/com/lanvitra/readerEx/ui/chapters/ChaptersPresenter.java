/*
 * Loads one page of a book's table of contents from BookApi on an IO thread and delivers it to the
 * attached view on the main thread. Each call hands its subscription to the base presenter through
 * addSubscrebe.
 */
package com.lanvitra.readerEx.ui.chapters;

import android.text.TextUtils;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChaptersPresenter extends RxPresenter<ChaptersContract.View> implements ChaptersContract.Presenter<ChaptersContract.View> {

    private BookApi bookApi;

    @Inject
    ChaptersPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookMixAToc(String bookId,int page,String uid,boolean isAsc) {
        // TextUtils.isEmpty is true for both null and "", so either kind of missing user id is
        // sent as "0".
        if(TextUtils.isEmpty(uid))
            uid="0";
        Subscription rxSubscription=bookApi.getLueBookToc(bookId,page,uid,isAsc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    List<ChaptersEntity.ResultBeanX.ResultBean> books = data.getResult().getResult();
                    // The page count is passed on before the list check. A null or empty list
                    // skips showBookToc, so the view's page counter and list stay as they were.
                    // Every view call checks mView in case the view was detached.
                    if (mView != null) mView.showTotalPage(data.getPage_count());
                    if (books != null && !books.isEmpty() && mView != null) {
                        mView.showBookToc(books);
                    }
                }, error -> {
                    LogUtils.e("onError: " + error);
                    if (mView != null) mView.showError();
                });
        addSubscrebe(rxSubscription);
    }

}
