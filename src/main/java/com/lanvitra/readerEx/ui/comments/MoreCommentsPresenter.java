/*
 * Loads one page of a book's comments through BookApi and pushes the result to the attached view.
 * The request runs on the IO scheduler and delivers on the Android main thread; page 1 replaces
 * the view's list while later pages append. The subscription is registered with the RxPresenter
 * base via addSubscrebe, and each callback checks mView for null before using it.
 */
package com.lanvitra.readerEx.ui.comments;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MoreCommentsPresenter extends RxPresenter<MoreCommentsContract.View> implements MoreCommentsContract.Presenter<MoreCommentsContract.View> {

    private BookApi bookApi;

    @Inject
    MoreCommentsPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotReview(int book_id, final int page, String userId) {
        Subscription rxSubscription = bookApi.getBookDetailsComments(book_id, page, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDetailsCommentsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets both the error state and a toast with a fixed
                        // message.
                        if (mView != null) {
                            mView.showError();
                            mView.showToast("请求出错");
                        }
                    }

                    @Override
                    public void onNext(BookDetailsCommentsEntity data) {
                        List<BookDetailsCommentsEntity.ResultBean> list = data.getResult();
                        // A null or empty result changes nothing, so an empty later page leaves
                        // the existing rows untouched and an empty first page keeps whatever was
                        // shown before.
                        if (list != null && !list.isEmpty() && mView != null) {
                            if (page == 1) {
                                mView.setData(list);
                            } else {
                                mView.addData(list);
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
