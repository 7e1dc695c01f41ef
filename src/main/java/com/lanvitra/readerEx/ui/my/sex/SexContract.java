/*
 * Defines the presenter call that submits a user's sex code, and the view callbacks for success
 * and messages.
 */
package com.lanvitra.readerEx.ui.my.sex;

import com.lanvitra.readerEx.base.BaseContract;

public interface SexContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postSex(String uid , int sex);
    }

    interface View extends BaseContract.BaseView {
        void updateUser(int sex);
        void showToast(String msg);
    }
}
