package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.bean.Recommend;

import java.util.List;

/**
 * The reader's shelf part: recommendations and adding the open book to the shelf.
 */
public interface RecommendContract {
    interface View extends BaseContract.BaseView {
        void showRecommendList(List<Recommend.RecommendBooks> list);

        void addToShelfSuccess(Recommend.RecommendBooks recommendBooks);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addBookToShelf(Recommend.RecommendBooks recommendBooks);
    }
}
