/*
 * MVP contract for a book's detail screen. Every presenter method returns void, so results reach
 * the screen only through View callbacks; most calls pair the user's uid, a String, with an int
 * article or comment id.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;

import java.util.List;

/**
 * A book's detail: the book, its hottest comments, "others also read", comments, replies, likes
 * and the share info.
 */
public interface LueBookDetailContract {
    interface View extends BaseContract.BaseView {
        void showBookDetail(BookDetailsEntity data);

        void showHotReview(List<BookDetailsCommentsEntity.ResultBean> list);

        void showRecommendBookList(List<TuijianEntity.ResultBean> list);

        void showMsg(String msg);

        void showShareImageUrl(ShareInfoEntity.ResultBean shareInfo);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetail(int articleid, String uid);

        void getHotReview(int articleid, int start, String uid);

        void getRecommondOther();

        /**
         * Comments, replies and likes have no View callback of their own; showMsg is the View's
         * only method taking a plain String.
         */
        void addComment(String uid, int articleid, int score, String comment);

        void addReply(String uid, int commentid, String content);

        /**
         * addZan and cancelZan take the same uid and comment id pair.
         */
        void addZan(String uid, int commentid);

        void cancelZan(String uid, int commentid);

        void getShareInfo(int articleid);
    }
}
