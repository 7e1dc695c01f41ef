/*
 * Sends a sex change to the server through BookApi and reports the outcome to the attached view.
 * The request runs on the io scheduler and delivers results on the Android main thread, so the
 * view callbacks touch UI safely. A result code of 1 triggers a success toast and updateUser;
 * anything else shows the server's message.
 */
package com.lanvitra.readerEx.ui.my.sex;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SexPresenter extends RxPresenter<SexContract.View>
        implements SexContract.Presenter<SexContract.View> {
    private BookApi bookApi;

    @Inject
    SexPresenter(BookApi mBookApi) {
        bookApi = mBookApi;
    }
    @Override
    public void postSex(String uid, final int sex) {
        Subscription rxSubscription = bookApi.postSex(uid,sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse failure logs the error, calls showError, and shows
                        // a fixed toast. updateUser is not called, so local data stays unchanged.
                        LogUtils.e("postSex:" + e.toString());
                        mView.showError();
                        String msg = "请求修改性别出错";
                        mView.showToast(msg);
                    }
                    @Override
                    public void onNext(HttpEntity entity) {
                        // Only an inner result of 1 counts as success. For example, a 0 shows
                        // entity.getMsg() and leaves the screen open.
                        if (entity.getResult().getResult() == 1) {
                            mView.showToast("修改性别成功");
                            mView.updateUser(sex);
                        }else {
                            mView.showToast(entity.getMsg());
                        }
                    }
                });
        // Registers the subscription with RxPresenter so it is tracked alongside the presenter's
        // other requests.
        addSubscrebe(rxSubscription);
    }
}
