package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.bean.Recommend;

import java.util.List;

/**
 * The shelf tab: lists the user's shelf and removes or adds books on the server.
 */
public interface BookShelfContract {
    interface View extends BaseContract.BaseView {
        void showShelfList(List<Recommend.RecommendBooks> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookShelfList();

        void deleteBooks(String ids, String commends);

        void addBookToShelf(String id);
    }
}
