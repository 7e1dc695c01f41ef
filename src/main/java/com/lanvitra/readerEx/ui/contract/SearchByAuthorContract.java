/*
 * MVP contract for one author's books: searchByAuthor takes the author as a String, and the View
 * receives a list of NewsEntity result beans.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.NewsEntity;

import java.util.List;

/**
 * One author's books, asked for from a book's detail.
 */
public interface SearchByAuthorContract {
    interface View extends BaseContract.BaseView {
        void showBookList(List<NewsEntity.ResultBean> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void searchByAuthor(String author);
    }
}
