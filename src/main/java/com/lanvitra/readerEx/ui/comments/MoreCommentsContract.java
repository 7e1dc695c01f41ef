/*
 * Defines the view and presenter contract for a paged list of hot comments: the presenter loads
 * one page for a book and user, and the view either replaces or appends rows or shows a toast.
 */
package com.lanvitra.readerEx.ui.comments;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;

import java.util.List;

public interface MoreCommentsContract {
    interface View extends BaseContract.BaseView {

        void showToast(String msg);

        void setData(List<BookDetailsCommentsEntity.ResultBean> data);

        void addData(List<BookDetailsCommentsEntity.ResultBean> data);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getHotReview(int book_id, int page, String userID);

    }


}
