/*
 * Fetches one page of a user's comments from BookApi on the io scheduler and delivers it to the
 * attached view on the main thread. The page number decides how it is delivered: page 1 goes to
 * setData, which replaces the list, and any other page goes to addData, which appends.
 */
package com.lanvitra.readerEx.ui.my.comments;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.MyCommentEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MyCommentsPresenter extends RxPresenter<MyCommentsContract.View> implements MyCommentsContract.Presenter<MyCommentsContract.View> {

    private BookApi bookApi;

    @Inject
    MyCommentsPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMyComments(String uid, final int page) {
        // Each call subscribes anew and hands its subscription to addSubscrebe, so a refresh and a
        // load-more can both be pending at once.
        Subscription rxSubscription =
                bookApi.getMyComments(uid,page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyCommentEntity>() {
                            @Override
                            public void onCompleted() {
                                mView.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors go straight to showError with no message; the view
                                // decides how to recover from its own page cursor.
                                mView.showError();
                            }

                            @Override
                            public void onNext(MyCommentEntity entity) {
                                // page is the final parameter captured by this observer, so the
                                // branch follows the request that was actually made, not any later
                                // value held by the view.
                                if (page==1) {
                                    mView.setData(entity.getResult());
                                } else {
                                    mView.addData(entity.getResult());
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }


}
