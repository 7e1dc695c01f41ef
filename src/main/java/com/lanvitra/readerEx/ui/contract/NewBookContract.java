package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.NewsEntity;

/**
 * New, free, special and one category's books, page by page. Presenter is not generic because
 * NewBookPresenter implements it raw beside RxPresenter&lt;View&gt;.
 */
public interface NewBookContract {
    interface View extends BaseContract.BaseView {
        void showNewBook(NewsEntity newsEntity, boolean isRefresh);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getNewBook(String booktypename, int start);

        void getSort(int sortId);
    }
}
