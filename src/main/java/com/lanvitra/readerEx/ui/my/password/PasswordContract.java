/*
 * Pairs a view contract with a presenter contract whose only method takes a user id plus old, new
 * and repeated new passwords.
 */
package com.lanvitra.readerEx.ui.my.password;

import com.lanvitra.readerEx.base.BaseContract;

public interface PasswordContract {

    interface View extends BaseContract.BaseView {
        void finishView();
        void showToast(String msg);
        void btnDoNotClick();

        void btnClickable();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postPassword(String uid, String oldpwd, String newpwd, String renewpwd);
    }
}
