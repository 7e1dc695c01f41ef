/*
 * Carries out registration and password reset for the attached view. Each network method runs its
 * BookApi call on the io scheduler and delivers results on the Android main thread. Outcomes reach
 * mView as toasts or by finishing the screen, and each subscription is registered through
 * addSubscrebe. checkUserAllInputBtnStatus decides the button state from two strings.
 * checkUserAllInput validates registration input before calling postUser, or forwards reset input
 * to postForget. The view must be attached, as configViews does, before any call, since every
 * method uses mView directly.
 */
package com.lanvitra.readerEx.ui.login.registered;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.entity.RegisteredUserEntity;
import com.lanvitra.readerEx.entity.SmsEntity;
import com.lanvitra.readerEx.entity.YanZhengEntity;
import com.lanvitra.readerEx.helper.Helper;
import com.lanvitra.readerEx.utils.LogUtils;
import com.lanvitra.readerEx.utils.YanZhengMaTool;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RegisteredPresenter extends RxPresenter<RegisteredContract.View>
        implements RegisteredContract.Presenter<RegisteredContract.View> {
    private BookApi bookApi;

    @Inject
    RegisteredPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void postCaptcha(String mobile) {
        // The countdown starts before the request is sent, so it runs whether or not the request
        // succeeds.
        mView.startTimeCount();
        Subscription rxSubscription = bookApi.getSms(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getSms:" + e.toString());
                        mView.showError();
                        mView.showToast("请求验证码出错");
                    }

                    @Override
                    public void onNext(SmsEntity entity) {
                        mView.showToast("发送成功,请查收");
                    }
                });
        // Registers the subscription with the RxPresenter base class, as every request in this
        // class does.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void postUser(String name, String userpass, String email) {
        // BookApi takes the name, then the email, then the password twice, and the same userpass
        // fills both password slots.
        Subscription rxSubscription = bookApi.postUser(name, email, userpass, userpass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisteredUserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postUser:" + e.toString());
                        mView.showError();
                        mView.showToast("注册失败");
                    }

                    @Override
                    public void onNext(RegisteredUserEntity entity) {
                        // Result code 1 closes the screen after the toast. Code 3 reports a taken
                        // name, any other code shows the general failure toast, and in both of
                        // those cases the screen stays open.
                        if (entity.getResult().getResult() == 1) {//成功
                            mView.showToast("注册成功,请登录");
                            mView.finishView();
                        } else if (entity.getResult().getResult() == 3) {//用户名已存在
                            mView.showToast("用户名已存在");
                        } else {
                            mView.showToast("注册失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void postForget(String mobile, String pass, String code) {
        // The code is passed second and the password third, which is the reverse of this method's
        // own parameter order.
        Subscription rxSubscription = bookApi.postForget(mobile, code, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postForget:" + e.toString());
                        mView.showError();
                        mView.showToast("请求修改密码失败");
                    }

                    @Override
                    public void onNext(HttpEntity entity) {
                        // Code 1 says so and closes the screen; other codes show the server's
                        // message and the screen stays open.
                        if (entity.getCode() == 1) {
                            mView.showToast("修改密码成功,请登录");
                            mView.finishView();
                        } else {
                            mView.showToast(entity.getMsg());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void postForgetEmail(String email) {
        // As in postCaptcha, the countdown starts before the request, whatever its outcome.
        mView.startTimeCount();
        Subscription rxSubscription = bookApi.postForgetMail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here show the throwable's message directly and do not call
                        // showError, unlike the other requests.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(YanZhengEntity entity) {
                        // Any code other than 1 produces no toast.
                        if (entity.getCode() == 1)
                            mView.showToast("邮件发送成功");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 检查下一步按钮可用状态
     */
    void checkUserAllInputBtnStatus(String account, String password) {
        // Only emptiness is checked here, not the length rules. For example, account "a" with
        // password "1" enables the button, and checkUserAllInput later rejects the name as shorter
        // than 2.
        if (account.length() > 0 && password.length() > 0) {
            mView.nextBtnAndDataStatus(true, account, password);
        } else {
            mView.nextBtnAndDataStatus(false, account, password);
        }
    }

    /**
     * 注册或修改密码操作
     */
    void checkUserAllInput(String type, String phone, String email, String password, String captchaNum) {
        // Checks run in order and only the first failure is shown. The name must be 2 to 16 long,
        // the password 6 to 20, then the email and the image captcha (case-insensitive) are checked.
        if (type.equals("registered")) {//注册
            // cancel and message record the first check that failed; the else-if chain stops
            // there.
            boolean cancel = false; //定义一个boolean值，用于判断是否取消注册
            String message = "";
            //账号
            if (!Helper.isNotNullString(phone)) {
                message = "请输入用户名";
                cancel = true;
            } else if (!Helper.isLengthValid(phone, 2, 16)) {
                message = "用户名长度范围为2~16，请输入合法的用户名";
                cancel = true;
            } else if (!Helper.isNotNullString(password)) {
                message = "请输入密码";
                cancel = true;
            } else if (!Helper.isLengthValid(password, 6, 20)) {
                message = "密码长度范围为6~20，请输入合法的密码";
                cancel = true;
            } else if (!Helper.checkEmail(email)) {
                message = "请输入合法的邮箱";
                cancel = true;
            } else if (!captchaNum.equalsIgnoreCase(YanZhengMaTool.getInstance().getCode())) {
                message = "请输入正确的验证码";
                cancel = true;
            }

            if (!cancel) {
                //检验通过，可以开始网络验证
                postUser(phone, password, email);
            } else {
                //检验未通过，取消注册并报告错误信息
                mView.showToast(message);
            }
        } else if (type.equals("forget")) {//忘记密码
            // No local checks in reset mode; the e-mail the code went to, the password and the
            // code go to the server as entered. Any other type does nothing.
            postForget(email, password, captchaNum);
        }
    }
}
