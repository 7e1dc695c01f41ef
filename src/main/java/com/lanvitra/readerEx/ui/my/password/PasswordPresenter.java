/*
 * Submits a password change through BookApi on an IO thread and reports the outcome on the main
 * thread, mapping the server's numeric result code to a toast. It also enables or disables the
 * view's submit button depending on whether all three password fields are non-empty. Both methods
 * call mView directly, so they rely on a view being attached.
 */
package com.lanvitra.readerEx.ui.my.password;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PasswordPresenter extends RxPresenter<PasswordContract.View> implements PasswordContract.Presenter<PasswordContract.View> {
    private BookApi bookApi;

    @Inject
    PasswordPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    //修改密码
    @Override
    public void postPassword(String uid, String oldpwd, String newpwd, String renewpwd) {
        // Network work runs on Schedulers.io(), while every callback below runs on the Android
        // main thread so it can touch the view.
        Subscription rxSubscription = bookApi.postPassword(uid, oldpwd, newpwd, renewpwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postPassword:" + e.toString());
                        // On failure the view gets both showError and a fixed toast; onCompleted
                        // is not reached in this case.
                        mView.showError();
                        String msg = "请求修改密码出错";
                        mView.showToast(msg);

                    }

                    @Override
                    public void onNext(HttpEntity httpEntity) {
                        // Codes 1 to 4 each pick a message; any other code shows no toast, though
                        // onCompleted still calls complete() when the stream finishes.
                        switch (httpEntity.getResult().getResult()) {
                            case 1:
                                mView.showToast("修改密码成功");
                                break;
                            case 2:
                                mView.showToast("用户不存在");
                                break;
                            case 3:
                                mView.showToast("旧密码不正确");

                                break;
                            case 4:
                                mView.showToast("两次输入的密码不一致");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    void checkInput(String oldPassword, final String newPassword, final String newPasswordAgain) {
        // Any null argument throws here; e.g. "abc", "x", "" leaves one field empty, so
        // btnDoNotClick runs.
        final boolean hasOld = oldPassword.length() > 0;
        final boolean hasNew = newPassword.length() > 0;
        final boolean hasNewAgain = newPasswordAgain.length() > 0;
        if (hasOld&hasNew&hasNewAgain) {
            mView.btnClickable();

        }else {
            mView.btnDoNotClick();
        }
    }




}
