/*
 * Loads the data for the top-up screen from BookApi: the option list with the user's name and
 * balance, the note text, and the result of an earlier order. Each request runs on the io
 * scheduler, delivers on the main thread and hands its subscription to addSubscrebe. Every failure
 * is logged and reported through showError; only getTopUp also shows a toast.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BookCaseResultEntity;
import com.lanvitra.readerEx.entity.TopUpEntity;
import com.lanvitra.readerEx.entity.TopUpNoteEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TopUpPresenter extends RxPresenter<TopUpContract.View> implements TopUpContract.Presenter<TopUpContract.View> {

    private BookApi bookApi;

    @Inject
    TopUpPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getTopUp(String uid) {
        Subscription rxSubscription = bookApi.getTopUp(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopUpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text goes only to the log; the user sees the fixed toast
                        // text.
                        LogUtils.e("getTopUp:" + e.toString());
                        mView.showError();
                        mView.showToast("请求充值出错");
                    }

                    @Override
                    public void onNext(TopUpEntity entity) {
                        // The result is passed on without a look at the response code, unlike the
                        // other two requests.
                        mView.setTopUpList(entity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTopUpNote() {
        Subscription rxSubscription = bookApi.getTopUpNote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopUpNoteEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getTopUpNote:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(TopUpNoteEntity entity) {
                        // The note is forwarded only for code 1 with a non-null result; the note
                        // itself may still be empty, and the activity then keeps rebuilding its
                        // dialog.
                        if(entity.getCode() ==1 && entity.getResult()!=null)
                       mView.setWhatTopUp(entity.getResult().getNote());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTopUpResult(String orderId) {
        Subscription rxSubscription = bookApi.getTopUpResult(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookCaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getTopUpResult:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookCaseResultEntity entity) {
                        // Success needs both the outer code and the inner result to be 1; any
                        // other reply is ignored, so the view hears nothing of a failed or pending
                        // order beyond complete.
                        if (entity.getCode() == 1 && entity.getResult().getResult() == 1) {
                            mView.onChargeSuccess();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
