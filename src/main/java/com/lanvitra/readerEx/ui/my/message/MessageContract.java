/*
 * Declares what the message list screen and its presenter promise each other. The presenter
 * fetches one page of a user's messages, and the view receives that page's list or a toast.
 */
package com.lanvitra.readerEx.ui.my.message;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.MessageEntity;

import java.util.List;

public interface MessageContract {
    interface View extends BaseContract.BaseView {
        void setData(List<MessageEntity.ResultBean> list);
        void showToast(String string);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMessage(String uid, final int page);
    }

}
