/*
 * Sends a new nickname to the server through BookApi and reports the result to the view. The
 * request runs on an I/O thread, and the callbacks run on the Android main thread. The
 * subscription is handed to addSubscrebe from the base presenter.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NicknamePresenter extends RxPresenter<NicknameContract.View> implements NicknameContract.Presenter<NicknameContract.View> {
    private BookApi bookApi;

    @Inject
    NicknamePresenter(BookApi bookApi){
        this.bookApi=bookApi;
    }

    @Override
    public void postNickname(String uid, final String nickname) {
        // nickname is final so the observer below can hand it to updateUser once the server
        // accepts it.
        Subscription rxSubscription = bookApi.postNickname(uid,nickname).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("postNickname:"+e.toString());
                        mView.showError();
                        String result="请求用户昵称出错";
                        // The user sees a fixed error text; the exception details go only to the
                        // log.
                        mView.showToast(result);
                    }

                    @Override
                    public void onNext(HttpEntity entity) {
                        // Only code 1 counts as success. It shows the success toast and passes the
                        // submitted nickname, not a value from the response, to updateUser.
                        if (entity.getResult().getResult() == 1){
                            mView.showToast("修改昵称成功");
                            mView.updateUser(nickname);
                        }else{
                            // For any other code the server's msg text is shown, and the screen
                            // stays open.
                            mView.showToast(entity.getMsg());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
