/*
 * Defines the chapter-list contract: the view takes a page of chapters, a message or the total
 * page count, and the presenter loads one page for a book, user and sort order.
 */
package com.lanvitra.readerEx.ui.chapters;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.ChaptersEntity;

import java.util.List;

public interface ChaptersContract {
    interface View extends BaseContract.BaseView {
        void showBookToc(List<ChaptersEntity.ResultBeanX.ResultBean> list);

        void showToast(String msg);

        void showTotalPage(int totalPage);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookMixAToc(String bookId,int page,String uid,boolean isAsc);
    }
}
