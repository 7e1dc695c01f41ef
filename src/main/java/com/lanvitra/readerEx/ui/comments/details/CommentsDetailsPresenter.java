/*
 * Presenter for the comment detail screen: it asks BookApi for one comment and routes the answer
 * to the attached view. The request runs on the io scheduler and its callbacks on the Android main
 * thread, so every view call happens on the UI thread. mView comes from RxPresenter and has to be
 * set before the request answers.
 */
package com.lanvitra.readerEx.ui.comments.details;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.CommentDetailEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CommentsDetailsPresenter extends RxPresenter<CommentsDetailsContract.View>
        implements CommentsDetailsContract.Presenter<CommentsDetailsContract.View> {

    private BookApi bookApi;

    @Inject
    CommentsDetailsPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCommentDetail(int commentId, String uid) {
        // Each call starts a new request; earlier ones are not cancelled here.
        Subscription rxSubscription = bookApi.getCommentDetail(commentId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentDetailEntity>() {
                    @Override
                    public void onCompleted() {
                        // RxJava never calls onCompleted after onError, so complete() runs only
                        // when the request did not fail.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getCommentDetail:" + e.toString());
                        mView.showError();
                        mView.showToast("请求评论详情出错");
                    }

                    @Override
                    public void onNext(CommentDetailEntity entity) {
                        // An unknown comment comes without a result: only its message is shown.
                        if (entity.getCode() == 1) {
                            mView.setData(entity);
                        } else {
                            mView.showToast(entity.getMsg());
                        }
                    }
                });
        // The subscription goes to RxPresenter so it is kept with the presenter's others.
        addSubscrebe(rxSubscription);
    }
}
