/*
 * Defines the two sides of the monthly screen: the presenter offers getMonthly, and the view
 * receives the result list, toast messages and a request to close.
 */
package com.lanvitra.readerEx.ui.monthly;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.MonthlyEntity;

import java.util.List;

public interface MonthlyContract {

    public interface Presenter<T>  extends BaseContract.BasePresenter<T>{
        void getMonthly();
    }

    public  interface View extends BaseContract.BaseView {
        void showToast(String msg);

        void finishView();

        void setData(List<MonthlyEntity.ResultBean> result);

    }
}
