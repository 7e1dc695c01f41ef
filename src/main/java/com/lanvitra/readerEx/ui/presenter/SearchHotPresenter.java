/*
 * Backs the search screen with two requests: the server's hot words and the books that match a
 * keyword. Both run on an IO thread, deliver on the main thread, report failures through showError
 * and the end through complete, and hand their subscription to the RxPresenter base. Nothing
 * cancels an earlier request, so both can be in flight at once, and each reports to its own view
 * method.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.entity.SearchHotEntity;
import com.lanvitra.readerEx.ui.contract.SearchHotContract;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Search: the server's hot words, and the books whose title, author or keywords hold a word.
 */
public class SearchHotPresenter extends RxPresenter<SearchHotContract.View>
        implements SearchHotContract.Presenter<SearchHotContract.View> {
    private BookApi bookApi;

    @Inject
    SearchHotPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotWordList() {
        Subscription rxSubscription = bookApi.getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchHotEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getHotWordList:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SearchHotEntity entity) {
                        // The hot words are passed on without checks.
                        mView.showHotWordList(entity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSearchResultList(String keyword) {
        // A blank word asks nothing: the hot words stay.
        if (keyword == null || keyword.trim().isEmpty()) {
            // This early return also skips complete, so the view gets no callback at all.
            return;
        }
        // The keyword is sent as typed; only the blank check trims it, so " love " goes out with
        // its spaces.
        Subscription rxSubscription = bookApi.searchBooks(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getSearchResultList:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(NewsEntity entity) {
                        // A null list shows the no-result panel.
                        mView.showSearchResultList(entity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
