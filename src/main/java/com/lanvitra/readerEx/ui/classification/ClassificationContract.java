/*
 * Pairs the classification presenter, which fetches categories through getSort, with the view that
 * receives them through setData, showToast and finishView.
 */
package com.lanvitra.readerEx.ui.classification;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.ClassificationEntity;

import java.util.List;

public interface ClassificationContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSort();
    }

    interface View extends BaseContract.BaseView {
        void setData(List<ClassificationEntity.ResultBean> result);

        void showToast(String msg);

        void finishView();
    }
}
