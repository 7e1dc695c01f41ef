package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;

/**
 * Buying one chapter or a run of chapters, and the purchase options offered for a book.
 */
public interface BuyContract {
    interface View extends BaseContract.BaseView {
        void onBuySuccess();

        void onBuySuccess(int freeNum, int buyNum);

        void showChapterDetail(ChapterOptionEntity.ResultBean chapterData);

        void showMsg(int status, String msg);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void buyChapters(int articleid, String uid, int buynum, int freeNum);

        void buyChapter(int chapterid, String uid, boolean autobuy);

        void getChapterOptions(int bookId, String uid);
    }
}
