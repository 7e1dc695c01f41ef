/*
 * Pairs a view that shows general record list items or a toast with a presenter that fetches those
 * records for a record type and a user id.
 */
package com.lanvitra.readerEx.ui.generalrecord;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;

import java.util.List;

public interface GeneralRecordContract {
    interface View extends BaseContract.BaseView {

        void setRecordList(List<GeneralRecordMultipleItem> records);
        void showToast(String msg);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getGeneralRecord(String type,String uid);

    }
}
