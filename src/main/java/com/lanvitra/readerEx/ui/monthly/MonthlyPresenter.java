/*
 * Fetches the monthly list from BookApi and pushes it to the attached view. The request runs on an
 * IO thread and its results are observed on the Android main thread. The subscription is handed to
 * addSubscrebe so it is kept with the presenter.
 */
package com.lanvitra.readerEx.ui.monthly;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.MonthlyEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class MonthlyPresenter extends RxPresenter<MonthlyContract.View> implements MonthlyContract.Presenter<MonthlyContract.View> {

    private BookApi bookApi;

    @Inject
    MonthlyPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMonthly() {
        Subscription rxSubscription = bookApi.getMonthly()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonthlyEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets showError followed by a fixed error toast, and
                        // under RxJava rules onCompleted is not called after an error.
                        mView.showError();
                        mView.showToast("请求出错");
                    }

                    @Override
                    public void onNext(MonthlyEntity monthlyEntity) {
                        // Only the entity's result list reaches the view, not the whole entity.
                        mView.setData(monthlyEntity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
