/*
 * Declares the callbacks a view implements to show a toast and to show or hide a loading state.
 */
package com.lanvitra.readerEx.mvp;

public interface MvpView {
    void showToast(String message);   //显示toast
    void showLoading(String message);     //显示加载
    void hideLoading();              //隐藏加载
}
