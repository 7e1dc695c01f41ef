/*
 * Asks the server for the latest version information and reports it to the attached view.
 * checkUpdate starts the request, forwards a successful result, logs and reports a failure, and
 * signals completion through the view stored in mView by the RxPresenter base. The view must be
 * attached before checkUpdate runs, because every callback goes through mView.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.UpdateEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class UpdatePresenter extends RxPresenter<UpdateContract.View> implements UpdateContract.Presenter<UpdateContract.View> {
    private BookApi bookApi;

    @Inject
    UpdatePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void checkUpdate() {
        // The network call runs on an IO scheduler and the results are observed on the main
        // thread, so the view callbacks can update widgets directly. The subscription is then
        // handed to the base class through addSubscrebe.
        Subscription rxSubscription = bookApi.checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("checkUpdate:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(UpdateEntity updateEntity) {
                        // Only a result code of 1 is forwarded. For any other code, showUpdateData
                        // is skipped, and if the stream then finishes normally the view hears only
                        // complete().
                        if (updateEntity.getCode() == 1) {
                            mView.showUpdateData(updateEntity.getResult());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
