/*
 * Pairs a top-up record view, which can show a toast and receives the account record with its
 * parsed list items, with a presenter that fetches records for a user id.
 */
package com.lanvitra.readerEx.ui.record;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.TopUpRecordEntity;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;

import java.util.List;

public interface TopUpRecordContract {

    interface View extends BaseContract.BaseView {
        void showToast(String msg);

        /**
         * items is null when the presenter could not parse the logs.
         */
        void setTopUpRecordList( TopUpRecordEntity entity,List<TopUpRecordMultipleItem> items);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Results come back through the view's setTopUpRecordList, showError and complete.
         */
        void getTopUpRecord(String uid);
    }
}
