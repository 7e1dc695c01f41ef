/*
 * Runs the two payment requests of the top-up flow and reports them to the attached view. getOrder
 * asks BookApi for an order number, and payWeiXin builds its own OkHttp client, gets a PayApi from
 * it and asks for a pay URL. Both requests run on the io scheduler, deliver on the Android main
 * thread and hand their subscription to addSubscrebe. Failures reach the view only as showError,
 * and the end of a request as complete.
 */
package com.lanvitra.readerEx.ui.topup;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.api.PayApi;
import com.lanvitra.readerEx.api.support.HeaderInterceptor;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.OrderInfoEntity;
import com.lanvitra.readerEx.entity.WeiXinRequestEntity;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends RxPresenter<PayContract.View> implements PayContract.Presenter<PayContract.View> {

    private BookApi bookApi;
    /**
     * Replaced on every payWeiXin call, together with payApi; nothing else in this class reads
     * them.
     */
    private OkHttpClient okHttpClient;
    private PayApi payApi;

    @Inject
    PayPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getOrder(String uid, final double amount, final String payType) {
        Subscription rxSubscription = bookApi.getOrderNumber(uid, amount, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(OrderInfoEntity entity) {
                        // Only a reply with code 1 and an inner result of 1 yields an order; any
                        // other reply ends with complete and no order callback. payType is echoed
                        // from the call so the view knows which method the order is for.
                        if (entity.getCode() == 1 && entity.getResult().getResult() == 1) {
                            mView.onGetOrderInfo(entity.getResult().getOrderNo(), payType);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void payWeiXin(String ppid,String fee,String passdata,String type) {
        // The later connectTimeout call wins, so connect and read each wait up to 20 s; failed
        // connections are retried and HeaderInterceptor runs on every request.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .build();

        payApi = PayApi.getInstance(okHttpClient);

        Subscription rxSubscription = payApi.getWXPayUrl(ppid, fee, passdata, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeiXinRequestEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(WeiXinRequestEntity entity) {
                        // The URL goes to the view only when a first command exists and its dest
                        // is non-empty; otherwise the view just gets complete.
                        if(entity.getCmd()!=null && entity.getCmd().get(0)!=null && !NullUtil.isStringEmpty(entity.getCmd().get(0).getDest()))
                         mView.onWeinXinPayUrl(entity.getCmd().get(0).getDest());
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
