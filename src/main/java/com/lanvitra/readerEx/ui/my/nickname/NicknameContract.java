/*
 * Declares what the nickname screen and its presenter promise each other. The presenter posts a
 * new nickname, and the view shows toasts and stores the accepted name.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import com.lanvitra.readerEx.base.BaseContract;

public interface NicknameContract {
    interface View extends BaseContract.BaseView {
        void showToast(String msg);

        void updateUser(String nickname);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postNickname(String uid, String nickname);
    }
}
