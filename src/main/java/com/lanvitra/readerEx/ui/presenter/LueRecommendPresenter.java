/*
 * Adds a book to the signed-in user's shelf on the server and tells the view the outcome. The
 * request runs on an IO thread and its result arrives on the main thread. A response with code 1
 * reports success with the same book object; any other code, or a failed request, reports an
 * error. The subscription is handed to the RxPresenter base through addSubscrebe.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.entity.BookCaseResultEntity;
import com.lanvitra.readerEx.ui.contract.RecommendContract;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The reader's shelf part: puts the open book on the user's shelf on the server.
 */
public class LueRecommendPresenter extends RxPresenter<RecommendContract.View>
        implements RecommendContract.Presenter<RecommendContract.View> {
    private Context mContext;
    private BookApi bookApi;

    @Inject
    public LueRecommendPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void addBookToShelf(final Recommend.RecommendBooks recommendBooks) {
        // Only the user id and the book's _id go to the server; the rest of the book object stays
        // local.
        Subscription rxSubscription = bookApi.addBookToShelf(CommonDataUtils.getUserId(mContext), recommendBooks._id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookCaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("addBookToShelf:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookCaseResultEntity entity) {
                        // Only code 1 counts as success. With code 0, for example, showError runs,
                        // and onCompleted still calls complete afterwards.
                        if (entity.getCode() == 1) {
                            mView.addToShelfSuccess(recommendBooks);
                        } else {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
