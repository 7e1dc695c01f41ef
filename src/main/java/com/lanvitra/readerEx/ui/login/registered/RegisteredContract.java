/*
 * Pairs the presenter calls the registration screen can trigger with the view callbacks the
 * presenter uses to report progress, results and button state.
 */
package com.lanvitra.readerEx.ui.login.registered;

import com.lanvitra.readerEx.base.BaseContract;

public interface RegisteredContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void postCaptcha(String phone);

        void postUser(String phone, String user_pass, String email);

        void postForget(String phone, String user_pass, String code);

        //获取邮箱验证码
        void postForgetEmail(String email);
    }

    interface View extends BaseContract.BaseView {

        void startTimeCount();

        void finishView();

        void showToast(String msg);

        /**
         * Reports whether submit may be enabled, and passes back the checked values for the view
         * to keep.
         */
        void nextBtnAndDataStatus(boolean nextBtnStatus, String phone, String password);
    }
}
