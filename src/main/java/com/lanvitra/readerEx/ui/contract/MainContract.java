package com.lanvitra.readerEx.ui.contract;

import android.content.Context;

import com.lanvitra.readerEx.base.BaseContract;

/**
 * The main screen; its presenter fetches the currency's name.
 */
public interface MainContract {
    interface View extends BaseContract.BaseView {
        void loginSuccess();

        void syncBookShelfCompleted();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getGoldUnit(Context context);
    }
}
