/*
 * Loads one page of a user's messages through BookApi and passes the result list to the view. The
 * request runs on an I/O thread, and the callbacks run on the Android main thread. The
 * subscription is handed to addSubscrebe from the base presenter.
 */
package com.lanvitra.readerEx.ui.my.message;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.MessageEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter<MessageContract.View> {
    private BookApi bookApi;

    @Inject
    MessagePresenter(BookApi bookApi){
        this.bookApi=bookApi;
    }

    @Override
    public void getMessage(String uid, int page) {
        Subscription rxSubscription = bookApi.getMessage(uid,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getMessage:"+e.toString());
                        mView.showError();
                        // Here the user sees only a fixed request-error text; the exception
                        // details go to the log alone.
                        String result="请求出错";
                        mView.showToast(result);
                    }

                    @Override
                    public void onNext(MessageEntity entity) {
                        // The presenter does not merge pages. Each call hands setData only the
                        // list carried by that one response.
                        mView.setData(entity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
