/*
 * The two sides of the login screen: the view shows toasts, toggles the login button, stores
 * results and receives the QQ union id. The presenter runs phone and third-party logins and the
 * follow-up user, sex and union-id requests.
 */
package com.lanvitra.readerEx.ui.login.login;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.db.User;
import com.lanvitra.readerEx.utils.ISPUtils;

public interface LoginContract {


    interface View extends BaseContract.BaseView {
        void showToast(String result);


        void setSex(String uid, String sex);

        void loginSuc(User user);


        void startButton();

        void stopButton();

        void onGetQQUnionID(String id);
    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {


        void login(ISPUtils sp, String phoneNum, String password, String uuid);


        void thirdLogin(ISPUtils sp, String source, String id, String username
                , String uuid, String avatar, String unionid);


        void getUser(ISPUtils sp, String id);


        void getSex(String id);

        void getQQUnionID(String token);
    }
}
