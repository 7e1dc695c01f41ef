/*
 * Sends a user's feedback to the server through BookApi and turns the reply into calls on the
 * view. It also keeps the typed content and contact text so the submit button can be switched on
 * or off. postMessageFeedback runs the request on an I/O thread and delivers every callback on the
 * Android main thread. It hands the subscription to addSubscrebe from the base presenter. Both
 * methods report only through mView.
 */
package com.lanvitra.readerEx.ui.my.feedback;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter<FeedbackContract.View> {
    private BookApi bookApi;
    /**
     * Both start empty, not null, so changeSubmitButtonState can call length() before either setter
     * has run.
     */
    private String content="",contact="";

    @Inject
    FeedbackPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public void postMessageFeedback(String uid, String content, String contact) {
        // The request uses the arguments passed in, not the content and contact fields, so those
        // fields affect only the button state.
        Subscription rxSubscription = bookApi.postMessageFeedback(uid, content, contact).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postMessageFeedback:"+e.toString());
                        mView.showError();
                        // The exception's toString is appended to the fixed failure prefix, so the
                        // user sees the raw error text after it.
                        String result="提交失败"+e.toString();
                        mView.showToast(result);
                    }

                    @Override
                    public void onNext(HttpEntity entity) {
                        // Only codes 1 and 2 act. Code 1 shows the received message and closes the
                        // screen. Code 2 shows the user-not-found message and leaves the screen
                        // open. Any other code shows nothing, although onCompleted still calls
                        // complete.
                        if (entity.getResult().getResult() == 1){
                            mView.showToast("反馈已接收");
                            mView.finishActivity();
                        }else if(entity.getResult().getResult() == 2){
                            mView.showToast("用户不存在");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The button is enabled only when both fields are non-empty. For example, content "abc" with
     * contact "" gives a contact length of 0, so stopButton is called.
     */
    void changeSubmitButtonState(){
        if (contact.length()>0&&content.length()>0){
            mView.startButton();
        }else{
            mView.stopButton();
        }
    }
}
