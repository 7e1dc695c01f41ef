/*
 * MVP contract for the reading screen: the presenter pages the table of contents with an isAsc
 * flag, looks a chapter up by its app order, and loads a chapter's text.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.bean.ChapterRead;
import com.lanvitra.readerEx.entity.ChaptersEntity;

import java.util.List;

/**
 * The reader: table of contents, one chapter's detail and a chapter's text.
 */
public interface LueBookReadContract {
    interface View extends BaseContract.BaseView {
        void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> list);

        void showChapterDetail(ChaptersEntity.ResultBeanX.ResultBean chapter);

        /**
         * showChapterRead and netError both take an int chapter, the same type getChapterRead
         * receives beside the chapter data.
         */
        void showChapterRead(ChapterRead.Chapter data, int chapter);

        void netError(int chapter);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookMixAToc(String bookId, int page, String uid, boolean isAsc);

        void getChapterDetailByOrder(String bookId, int appOrder, String uid);

        void getChapterRead(ChaptersEntity.ResultBeanX.ResultBean chapterData, int chapter);
    }
}
