/*
 * Pairs the avatar screen's view callbacks with a presenter that uploads an image file for a user
 * id and then reads that user's avatar back.
 */
package com.lanvitra.readerEx.ui.my.avatar;

import com.lanvitra.readerEx.base.BaseContract;

import java.io.File;

public interface AvatarContract {
    interface View extends BaseContract.BaseView{
        void showToast(String msg);

        void updateUser(String avatar);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postAvatar(String uid, File file);
        void getAvatar(String uid);
    }
}
