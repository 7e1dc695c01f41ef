/*
 * Declares the view and presenter roles for the about screen; the view adds one toast callback to
 * the base view.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.base.BaseContract;

public interface AboutContract {

    interface View extends BaseContract.BaseView {
        void showToast(String msg);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

}
