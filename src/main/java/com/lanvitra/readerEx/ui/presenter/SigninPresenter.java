/*
 * Runs the sign-in screen's network requests. Each public method sends one BookApi request for the
 * given user id on the io scheduler and delivers the result on the Android main thread to the
 * attached view through mView. Each resulting Subscription is registered with the inherited
 * addSubscrebe. Errors are written to the log. Only getShuQuan also reports a failure to the view,
 * by showing a count of 0.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.util.Log;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.ShuQuanEntity;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.entity.SigninResultEntity;
import com.lanvitra.readerEx.ui.contract.SigninContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigninPresenter extends RxPresenter<SigninContract.View> implements SigninContract.Presenter<SigninContract.View>{
    private static final String TAG = "SigninPresenter";
    private BookApi bookApi;
    @Inject
    public SigninPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
    @Override
    public void getSigninEntity(String uid) {
        // The request runs on the io scheduler, and its callbacks are observed on the main thread
        // so onNext can update the view directly.
        Subscription rxSubscription = bookApi.getSigninDetail(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SigninDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(SigninDetailEntity data) {
                        // The result is dropped when the payload is null or when no view is
                        // attached, so nothing is shown in either case.
                        if (data != null && mView != null){
                            mView.showSignInDetail(data);
                        }
                    }
                });
        // Hands the subscription to the base presenter, so the request is held alongside the
        // presenter's other subscriptions.
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends the sign-in request itself. The outcome reaches the view through showSignInResult,
     * using the same threading and null checks as getSigninEntity.
     */
    @Override
    public void signIn(String uid) {
        Subscription subscription =  bookApi.signIn(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SigninResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(SigninResultEntity data) {
                        if (data != null && mView != null){
                            mView.showSignInResult(data);
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Fetches a numeric value for the user and shows it through showShuQuan. A failure path also
     * reaches the view, with 0.
     */
    @Override
    public void getShuQuan(String uid) {
        Subscription rxSubscription = bookApi.getShuQuan(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShuQuanEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        // When the request fails, the view is still updated and shows a value of
                        // 0.
                        mView.showShuQuan(0);
                    }

                    @Override
                    public void onNext(ShuQuanEntity data) {
                        // Only a response whose code equals 1 is displayed, and the value comes
                        // from the nested result's getShujuan. For example, a response with code 0
                        // leaves the view unchanged.
                        if (data != null && mView != null && data.getCode() == 1){
                            mView.showShuQuan(data.getResult().getShujuan());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
