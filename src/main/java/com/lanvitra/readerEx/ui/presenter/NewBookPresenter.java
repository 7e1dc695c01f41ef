/*
 * Loads lists of books into a NewBookContract view. One path fetches a page filtered by a type
 * name; the other fetches a list for a sort id. Both go through BookApi, with the request on the
 * Rx io scheduler and results on the Android main thread. Every delivery goes to showNewBook with
 * a freshness flag. A stream that finishes calls complete() and one that fails calls showError(),
 * never both for the same request.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.ui.contract.NewBookContract;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewBookPresenter extends RxPresenter<NewBookContract.View> implements NewBookContract.Presenter {

    private BookApi bookApi;

    @Inject
    NewBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getNewBook(String booktypename, int start) {
        Subscription rxSubscription = bookApi.getNews(booktypename, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getNews:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(NewsEntity newsEntity) {
                        // A start of 1 marks the data as fresh: start 1 gives isFresh true, and
                        // start 2 gives false. Because start is read inside the anonymous
                        // observer, it must stay effectively final.
                        boolean isFresh = start == 1;
                        mView.showNewBook(newsEntity, isFresh);
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSort(int sortId) {
        Subscription rxSubscription = bookApi.getSort(sortId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getNews:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(NewsEntity newsEntity) {
                        // A sort result is always passed as fresh, whatever was shown before.
                        mView.showNewBook(newsEntity, true);
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
