/*
 * MVP contract for the book city tab: three presenter requests with no return value, their results
 * coming back through three view methods that take lists of RecommendEntity, TuijianEntity and
 * FocusEntity items.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.FocusEntity;
import com.lanvitra.readerEx.entity.RecommendEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;

import java.util.List;

/**
 * The book city tab: focus carousel, the three featured books and the paged recommendation list.
 */
public interface BookCityRecommendContract {
    interface View extends BaseContract.BaseView {
        void showBookCityRecommend(List<RecommendEntity.ResultBean> list);

        void showBookCityRecommendMiddle(List<TuijianEntity.ResultBean> list);

        void showBookFocus(List<FocusEntity.ResultBean> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Only the main recommendation list takes a page argument; the focus and middle requests
         * take none.
         */
        void getBookCityRecommend(int page);

        void getBookCityFocus();

        void getBookCityRecommendMiddle();
    }
}
