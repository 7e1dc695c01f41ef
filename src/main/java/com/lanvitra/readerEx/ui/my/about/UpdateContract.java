/*
 * Declares the update check: the presenter's checkUpdate starts a request, and the view receives
 * the server's result through showUpdateData or a toast message.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.UpdateEntity;

public interface UpdateContract {

    interface View extends BaseContract.BaseView {
        void showUpdateData(UpdateEntity.ResultBean updateData);

        void showToast(String msg);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void checkUpdate();
    }

}
