/*
 * Defines how the comments screen and its presenter talk: the presenter fetches one page of a
 * user's comments, and the view either replaces its list with the result or appends to it.
 */
package com.lanvitra.readerEx.ui.my.comments;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.MyCommentEntity;

import java.util.List;

public interface MyCommentsContract {
    interface View extends BaseContract.BaseView{
        void showToast(String msg);

        void setData(List<MyCommentEntity.ResultBean> result);

        void addData(List<MyCommentEntity.ResultBean> result);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMyComments(String uid, int page);
    }
}
