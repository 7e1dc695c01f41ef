/*
 * MVP contract for a comment's detail: the presenter fetches it by int comment id and String uid,
 * and the view gets the entity or a toast.
 */
package com.lanvitra.readerEx.ui.comments.details;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.CommentDetailEntity;

/**
 * One comment with its replies.
 */
public interface CommentsDetailsContract {
    interface View extends BaseContract.BaseView {
        void showToast(String msg);

        void setData(CommentDetailEntity entity);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCommentDetail(int commentId, String uid);
    }
}
