/*
 * Pairs the pay view with its presenter: getOrder leads to onGetOrderInfo with the order number
 * and pay type, and payWeiXin leads to onWeinXinPayUrl with a URL.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.base.BaseContract;

public interface PayContract {
    interface View extends BaseContract.BaseView {
        void onGetOrderInfo(String orderNo, String payType);
        void onWeinXinPayUrl(String payUrl);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrder(String uid, double amount, String payType);
        void payWeiXin(String ppid,String fee,String passdata,String type);
    }
}
