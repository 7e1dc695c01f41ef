/*
 * Runs the monthly-package network calls for the view. Each method subscribes to a BookApi
 * observable on the io scheduler, delivers on the Android main thread and registers the
 * subscription through addSubscrebe. getMonthlyDetail passes the entity straight to setData, while
 * buyMonthly turns the server's result code into a message before calling onBuyResult. A failure
 * in either only shows the toast 请求出错.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BaseCallBackEntity;
import com.lanvitra.readerEx.entity.MonthlyDetailEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthlyDetailsPresenter extends RxPresenter<MonthlyDetailsContract.View>
        implements MonthlyDetailsContract.Presenter<MonthlyDetailsContract.View> {
    private BookApi bookApi;

    /**
     * Created by MonthlyDetailsPresenter_Factory, which passes in the BookApi.
     */
    @Inject
    MonthlyDetailsPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    @Override
    public void getMonthlyDetail(int commentId, String uid) {

        // Delivering on the main thread lets setData and showToast touch views directly.
        Subscription rxSubscription = bookApi.getMonthlyDetail(commentId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MonthlyDetailEntity>() {

                    @Override
                    public void onNext(MonthlyDetailEntity data) {
                        mView.setData(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("请求出错");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyMonthly(String baoid, String uid, int autobuy) {

        Subscription rxSubscription = bookApi.buyMonthly(baoid, uid, autobuy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onNext(BaseCallBackEntity data) {

                        // msg is set only when the outer code is 1 and the result is 1 to 5;
                        // otherwise it stays empty. For example, code 1 with result 4 gives 用户余额不足
                        // and the value 4, which the activity answers with its top-up dialog
                        // instead of this text.
                        String msg = "";
                        if (data.getCode() == 1) {
                            switch (data.getResult().getResult()) {
                                case 1:
                                    msg = "购买成功";
                                    break;

                                case 2:
                                    msg = "用户不存在";
                                    break;

                                case 3:
                                    msg = "包不存在";
                                    break;

                                case 4:
                                    msg = "用户余额不足";
                                    break;

                                case 5:
                                    msg = "已经购买过了";
                                    break;
                            }
                        }

                        // The raw result value is passed on whatever the outer code is. The view
                        // decides on the number, and msg only supplies the wording.
                        mView.onBuyResult(data.getResult().getResult(), msg);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("请求出错");
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
