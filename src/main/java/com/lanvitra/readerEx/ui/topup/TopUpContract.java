/*
 * Pairs the top-up view with its presenter: getTopUp feeds setTopUpList, getTopUpNote feeds
 * setWhatTopUp, and getTopUpResult calls onChargeSuccess when the result check succeeds.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.TopUpEntity;

public interface TopUpContract {
    interface View extends BaseContract.BaseView {
        void setTopUpList(TopUpEntity.ResultBean bean);
        void setWhatTopUp(String note);
        void showToast(String msg);
        void onChargeSuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getTopUp(String uid);
        void getTopUpNote();
        void getTopUpResult(String orderId);
    }
}
