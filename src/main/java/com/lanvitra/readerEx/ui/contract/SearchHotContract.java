/*
 * MVP contract for search: one presenter call loads the hot words and another searches by keyword;
 * results come back as lists through two separate View methods.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.NewsEntity;
import com.lanvitra.readerEx.entity.SearchHotEntity;

import java.util.List;

/**
 * Search: the hot words, and the books that match a word.
 */
public interface SearchHotContract {
    interface View extends BaseContract.BaseView {
        void showHotWordList(List<SearchHotEntity.ResultBean> list);

        void showSearchResultList(List<NewsEntity.ResultBean> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHotWordList();

        void getSearchResultList(String keyword);
    }
}
