/*
 * Fetches the name of the currency unit from the server and saves it in shared preferences through
 * SPUtils. The view is never called: the saved name takes effect wherever that preference is read
 * next. The request runs on an IO thread, the write happens on the main thread, and the
 * subscription is handed to the RxPresenter base.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.GoldUnitEntity;
import com.lanvitra.readerEx.helper.Event;
import com.lanvitra.readerEx.ui.contract.MainContract;
import com.lanvitra.readerEx.utils.LogUtils;
import com.lanvitra.readerEx.utils.SPUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Main screen presenter: fetches the currency's name and stores it as "unit" in the "setting"
 * file, where CommonDataUtils.getGoldUnit() reads it.
 */
public class MainActivityPresenter extends RxPresenter<MainContract.View>
        implements MainContract.Presenter<MainContract.View> {
    private BookApi bookApi;

    @Inject
    MainActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getGoldUnit(Context context) {
        // The application context outlives the activity that asks.
        final Context appContext = context.getApplicationContext();
        Subscription rxSubscription = bookApi.getGoldUnit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoldUnitEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stored (or default) unit stays in use.
                        LogUtils.e("getGoldUnit:" + e.toString());
                    }

                    @Override
                    public void onNext(GoldUnitEntity entity) {
                        // Any code other than 1 leaves the saved unit as it was.
                        if (entity.getCode() == 1) {
                            SPUtils.put(appContext, Event.UNIT, entity.getResult().getUnit(), Event.SETTING);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
