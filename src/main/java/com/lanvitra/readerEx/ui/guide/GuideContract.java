/*
 * Pairs a view that receives a guide URL with a presenter that requests the guide.
 */
package com.lanvitra.readerEx.ui.guide;

import com.lanvitra.readerEx.base.BaseContract;

public interface GuideContract {
    interface  View extends BaseContract.BaseView{
        void onGetGuide(String url);
    }

    interface  Presenter<T> extends BaseContract.BasePresenter<T>{
        void getGuide();

    }
}
