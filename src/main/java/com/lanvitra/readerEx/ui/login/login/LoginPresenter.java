/*
 * Runs the login requests with RxJava and passes their results to the login view. Phone login and
 * third-party login each end in getUser, which stores the user's details in preferences and calls
 * loginSuc, and then getSex, which updates the saved user's sex. QQ first needs getQQUnionID,
 * whose result goes back through the view to start thirdLogin. The isThird flag set by the login
 * calls is read later by getUser, so these calls must run in that order.
 */
package com.lanvitra.readerEx.ui.login.login;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.LoginEntity;
import com.lanvitra.readerEx.entity.SexEntity;
import com.lanvitra.readerEx.entity.UserEntity;
import com.lanvitra.readerEx.helper.Helper;
import com.lanvitra.readerEx.utils.DeviceUuidFactory;
import com.lanvitra.readerEx.utils.ISPUtils;
import com.lanvitra.readerEx.utils.LogUtils;
import com.lanvitra.readerEx.utils.NullUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {

    private BookApi bookApi;
    /**
     * Written in the onNext of login or thirdLogin and read in getUser's onNext, so it reflects
     * whichever login result arrived last.
     */
    private boolean isThird;
    /**
     * Starts empty so the length checks in changeLoginButtonState never see null; the activity's
     * watchers keep both values current.
     */
    private String phone = "";
    private String password = "";

    @Inject
    LoginPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    public String getPhone() {
        return phone;
    }

    void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    void setPassword(String password) {
        this.password = password;
    }

    /**
     * If Helper.isNotNullString rejects the phone or the password, the user gets a toast and no
     * request is sent. Otherwise the login goes out with a device uuid built from the given
     * context.
     */
    void checkUserInput(ISPUtils sp, Context context) {
        boolean cancel = false;
        if (!Helper.isNotNullString(phone) || !Helper.isNotNullString(password)) {
            mView.showToast("请输入手机号和密码");
            cancel = true;
        }

        if (!cancel) {
            login(sp, phone, password, new DeviceUuidFactory(context).getDeviceUuid());
        }

    }

    /**
     * Example: phone "138" with password "" gives stopButton, and any non-empty pair gives
     * startButton.
     */
    void changeLoginButtonState() {
        if (phone.length() > 0 && password.length() > 0) {
            mView.startButton();
        } else {
            mView.stopButton();
        }
    }

    @Override
    public void login(ISPUtils sp, String phoneNum, String password, String uuid) {
        // Each request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch the view.
        Subscription rxSubscription = bookApi.postLogin(phoneNum, password, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postLogin:" + e.toString());
                        mView.showError();
                        // Errors that are not HTTP errors, such as network failures, show the raw
                        // exception text.
                        if (!(e instanceof HttpException)) {
                            mView.showToast("请求登录出错\n" + e.toString());
                            return;
                        }
                        HttpException httpException = (HttpException) e;
                        int code = httpException.code();
                        String msg = "请求登录出错" + code + "\n" + e.toString();
                        // A 401 becomes a wrong-account-or-password message. Other codes keep the
                        // code, for example 500 shows "请求登录出错500" followed by the exception.
                        if (code == 401) {
                            msg = "账号或者密码错误";
                        }
                        mView.showToast(msg);
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        isThird = false;
                        // Result 2 means wrong credentials and 3 means no such user. Any other
                        // result goes on only with a positive uid, so a uid of 0 shows "登录失败".
                        int result = loginEntity.getResult().getResult();
                        if (result == 2) {
                            mView.showToast("用户名或密码错误");
                        } else if (result == 3) {
                            mView.showToast("用户不存在");
                        } else {
                            if (loginEntity.getResult().getUid() > 0) {
                                getUser(sp, loginEntity.getResult().getUid() + "");
                            } else {
                                mView.showToast("登录失败");
                            }
                        }

                    }
                });
        // The subscription is handed to RxPresenter so it is tracked with the others.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void thirdLogin(ISPUtils sp, String source, String id, String username
            , String uuid, String avatar, String unionid) {
        Subscription rxSubscription = bookApi.thirdLogin(source, id, username, uuid, avatar, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("thirdLogin:" + e.toString());
                        mView.showError();
                        if (!(e instanceof HttpException)) {
                            mView.showToast("请求登录出错:\n" + e.toString());
                            return;
                        }
                        HttpException httpException = (HttpException) e;
                        int code = httpException.code();
                        String msg = "请求登录出错:" + code + "\n" + e.toString();
                        if (code == 401) {
                            msg = "账号或者密码错误";
                        }
                        mView.showToast(msg);
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        isThird = true;
                        // Unlike phone login, no result code or uid check is made before fetching
                        // the user.
                        getUser(sp, loginEntity.getResult().getUid() + "");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUser(ISPUtils sp, String userId) {
        Subscription rxSubscription = bookApi.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getUser:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // All values go into the "msg" store. "phone" comes from this presenter's
                        // field, so after a third-party login it holds whatever the account box
                        // contained.
                        sp.put("user_id", userEntity.getResult().getUid() + "", "msg");
                        sp.put("phone", phone, "msg");
                        sp.put("nickname", userEntity.getResult().getUsername(), "msg");
                        sp.put("email", userEntity.getResult().getEmail(), "msg");
                        if (!isThird) {
                            // Only for phone login: when the server has no avatar, the icon saved
                            // from an earlier third-party login is used instead.
                            if (NullUtil.isStringEmpty(userEntity.getResult().getAvatar())) {
                                //   没有头像时使用本地保存的头像
                                if (!NullUtil.isStringEmpty((String) sp.get("avatar", "", "msg"))) {
                                    userEntity.getUser().setAvatar((String) sp.get("avatar", "", "msg"));
                                }
                            }
                        }
                        // A refresh (the My tab) keeps the mark of an earlier third-party login.
                        userEntity.getUser().setThird(isThird || userEntity.getUser().isThird());
                        // loginSuc saves the user before getSex runs, so setSex can find that row
                        // by uid.
                        mView.loginSuc(userEntity.getUser());
                        getSex(userEntity.getResult().getUid() + "");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSex(String id) {
        Subscription rxSubscription = bookApi.getSex(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SexEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getSex:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(SexEntity sexEntity) {
                        // Helper.sexText turns the server's sex value into the text that is stored
                        // on the user.
                        mView.setSex(id, Helper.sexText(sexEntity.getResult().getSex()));
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getQQUnionID(String accessToken) {
        Subscription rxSubscription = bookApi.getQQUnionID(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getQQUnionID:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String res = responseBody.string();
                            // 去掉 JSONP 回调包装
                            if (res.contains("call")) {
                                int indexFirst = res.indexOf("{");
                                int indexLast = res.lastIndexOf("}") + 1;
                                res = res.substring(indexFirst, indexLast);
                            }
                            // getString throws when the key is absent, which sends control to the
                            // catch below.
                            String unionid = new JSONObject(res).getString("unionid");
                            mView.onGetQQUnionID(unionid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any read or parse failure still calls back with an empty id, so the
                            // QQ login goes ahead without a union id.
                            mView.onGetQQUnionID("");
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

}
