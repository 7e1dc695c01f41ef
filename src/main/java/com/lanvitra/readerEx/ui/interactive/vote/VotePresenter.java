/*
 * Runs the vote screen's two network calls through BookApi on the io scheduler and delivers
 * results on the Android main thread, so the view can touch its widgets. getVote passes the
 * response's result to setData. postVote maps the server's result code to one of three outcomes: a
 * success toast and closing the screen, the shortfall dialog, or a book-missing toast. Each
 * subscription is handed to RxPresenter through addSubscrebe, and every callback goes to mView,
 * which attachView sets.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.entity.VoteEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class VotePresenter extends RxPresenter<VoteContract.View> implements VoteContract.Presenter<VoteContract.View> {
    private BookApi bookApi;

    @Inject
    VotePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getVote(String type, String uid) {
        Subscription rxSubscription = bookApi.getVote(type, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoteEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets showError and a generic toast; complete is not
                        // called on this path.
                        mView.showError();
                        mView.showToast("请求出错");
                    }

                    @Override
                    public void onNext(VoteEntity httpEntity) {
                        mView.setData(httpEntity.getResult());
                    }
                });
        // Registers the subscription with RxPresenter so it is tracked along with the presenter's
        // other subscriptions.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void postVote(String type, String uid, int num, String articleid) {
        Subscription rxSubscription = bookApi.postVote(type, uid, num, articleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        mView.showToast("请求出错");
                    }

                    @Override
                    public void onNext(HttpEntity httpEntity) {
                        // Result codes: 1 is success, which shows a toast and closes the screen; 2
                        // is insufficient balance, which shows the shortfall dialog; 3 is a
                        // missing book. Any other code gives no feedback.
                        if (httpEntity.getResult().getResult() == 1) {
                            mView.showToast("打赏成功");
                            mView.finishView();
                        } else if (httpEntity.getResult().getResult() == 2) {
                            mView.showBuZu();
                        } else if (httpEntity.getResult().getResult() == 3) {
                            mView.showToast("书籍不存在");
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
