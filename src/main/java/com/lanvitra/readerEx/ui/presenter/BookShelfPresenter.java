/*
 * Loads, removes and adds the current user's shelf books through BookApi and reports the outcome
 * to BookShelfContract.View. Each method reads the user id via CommonDataUtils with the stored
 * context, runs the request on the io scheduler and delivers callbacks on the Android main thread.
 * Each Subscription is handed to addSubscrebe from RxPresenter. Every failure is logged under the
 * method's name and shown with showError, and a finished stream ends with complete.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BookCaseResultEntity;
import com.lanvitra.readerEx.entity.BookShelfListEntity;
import com.lanvitra.readerEx.ui.contract.BookShelfContract;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookShelfPresenter
        extends RxPresenter<BookShelfContract.View>
        implements BookShelfContract.Presenter<BookShelfContract.View> {

    /**
     * Kept only so each request can look up the user id.
     */
    private Context mContext;
    private BookApi bookApi;

    @Inject
    public BookShelfPresenter(Context mContext,BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getBookShelfList() {
        // The user id is fetched on every call rather than stored, so each request uses whatever
        // CommonDataUtils returns at that moment.
        Subscription rxSubscription = bookApi.getBookShelf(CommonDataUtils.getUserId(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookShelfListEntity>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract onCompleted and onError are exclusive, so a failed
                        // request reaches showError but never complete.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookShelfList",e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookShelfListEntity bookShelfListEntity) {
                        // Only getResult() reaches the view; the rest of the entity is dropped.
                        mView.showShelfList(bookShelfListEntity.getResult());
                    }
                });
        // Passed to the base class rather than kept locally, so this presenter holds no
        // subscription field of its own.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteBooks(String ids, String commends) {
        // ids and commends are forwarded unchanged; their format is whatever
        // BookApi.removeBookCase expects.
        Subscription rxSubscription = bookApi.removeBookCase(CommonDataUtils.getUserId(mContext),ids,commends)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookCaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("deleteBooks",e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookCaseResultEntity entity) {
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addBookToShelf(String id) {
        // Same flow as deleteBooks, with the single book id as the only extra argument.
        Subscription rxSubscription = bookApi.addBookToShelf(CommonDataUtils.getUserId(mContext),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookCaseResultEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("addBookToShelf",e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(BookCaseResultEntity entity) {
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
