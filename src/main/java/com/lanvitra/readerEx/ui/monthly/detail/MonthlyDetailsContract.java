/*
 * Pairs the monthly-package screen with its presenter. The presenter loads package details and
 * submits purchases, and it reports back to the view through setData, onBuyResult and showToast.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;

public interface MonthlyDetailsContract {

    interface View extends BaseContract.BaseView {

        void setData(MonthlyDetailEntity data);

        void onBuyResult(int code, String msg);

        void showToast(String msg);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * 根据评论id获得月包月详情
         * @param commentId
         */
        void getMonthlyDetail(int commentId, String uid);

        /**
         * 包月购买
         * @param baoid
         * @param uid
         */
        void buyMonthly(String baoid, String uid, int autobuy);
    }





}
