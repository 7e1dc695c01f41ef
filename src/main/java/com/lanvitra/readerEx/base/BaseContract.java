package com.lanvitra.readerEx.base;

/**
 * The two roles every screen contract builds on.
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
