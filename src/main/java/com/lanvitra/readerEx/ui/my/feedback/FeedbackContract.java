/*
 * Declares what the feedback screen and its presenter promise each other. The presenter posts a
 * feedback message. The view reports the outcome with toasts, closes itself, and turns its submit
 * button on or off.
 */
package com.lanvitra.readerEx.ui.my.feedback;

import com.lanvitra.readerEx.base.BaseContract;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView {
        void finishActivity();
        void showToast(String string);

        void startButton();

        void stopButton();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void postMessageFeedback(String uid, String content, String contact);
    }
}
