/*
 * Looks up the books of one author for the view. The name may arrive with the label from the book
 * detail page in front; the label is cut off and the rest trimmed before the request. The request
 * runs on an IO thread, and on the main thread the list goes to showBookList, a failure to
 * showError and the end to complete.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.ui.contract.SearchByAuthorContract;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists one author's books.
 */
public class SearchByAuthorPresenter extends RxPresenter<SearchByAuthorContract.View>
        implements SearchByAuthorContract.Presenter<SearchByAuthorContract.View> {
    /**
     * Label the book detail puts before the author's name; it is not part of the name.
     */
    private static final String AUTHOR_LABEL = "作者：";

    private BookApi bookApi;

    @Inject
    SearchByAuthorPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void searchByAuthor(String author) {
        // Only a label at the very start is removed; e.g. "作者： ABC " becomes " ABC " here and
        // "ABC" after trim. A null author throws NullPointerException at this line.
        if (author.startsWith(AUTHOR_LABEL)) {
            author = author.substring(AUTHOR_LABEL.length());
        }
        Subscription rxSubscription = bookApi.searchByAuthor(author.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("searchByAuthor:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(NewsEntity entity) {
                        // The result list is passed on as returned, without checks.
                        mView.showBookList(entity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
