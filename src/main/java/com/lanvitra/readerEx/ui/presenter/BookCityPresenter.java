/*
 * Loads three book-city sections for the recommend view: a paged recommend list, focus items and a
 * middle recommend block. Each request runs on the io scheduler and is delivered to mView on the
 * Android main thread. Each Subscription is passed to addSubscrebe from RxPresenter. Only the
 * paged request tells the view about completion or failure; the other two just log errors.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.FocusEntity;
import com.lanvitra.readerEx.entity.RecommendEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.ui.contract.BookCityRecommendContract;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookCityPresenter extends RxPresenter<BookCityRecommendContract.View>
        implements BookCityRecommendContract.Presenter<BookCityRecommendContract.View> {
    private BookApi bookApi;

    /**
     * Package-private injectable constructor; BookCityPresenter_Factory calls it with a BookApi
     * from its provider.
     */
    @Inject
    BookCityPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    @Override
    public void getBookCityRecommend(int page) {
        Subscription rxSubscription = bookApi.getBookCityRecommend(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendEntity>() {
                    // complete runs only when the stream succeeds; on failure showError runs
                    // instead, because an Rx stream ends with exactly one of the two.
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookCityRecommend:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(RecommendEntity list) {
                        // Passes the unwrapped result to the view rather than the whole entity.
                        mView.showBookCityRecommend(list.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBookCityFocus() {
        Subscription rxSubscription = bookApi.getBookCityFocus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FocusEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure is only logged; the view is not notified.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookCityFocus:" + e.toString());
                    }

                    @Override
                    public void onNext(FocusEntity list) {
                        mView.showBookFocus(list.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBookCityRecommendMiddle() {
        Subscription rxSubscription = bookApi.getBookCityRecommendMiddle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuijianEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // As with focus, a failure is only logged and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getBookCityRecommendMiddle:" + e.toString());
                    }

                    @Override
                    public void onNext(TuijianEntity list) {
                        mView.showBookCityRecommendMiddle(list.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
