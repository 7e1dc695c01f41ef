/*
 * Requests guide data through BookApi on the io scheduler and hands the banner from a successful
 * reply to the view on the main thread.
 */
package com.lanvitra.readerEx.ui.guide;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.GuideEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuidePresenter extends RxPresenter<GuideContract.View> implements GuideContract.Presenter<GuideContract.View> {

    private BookApi bookApi;

    @Inject
    GuidePresenter(BookApi bookApi){this.bookApi=bookApi;}
    @Override
    public void getGuide() {
        Subscription rxSubscription=bookApi.getGuide().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    // Failures end here: the view receives neither showError nor complete.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GuideEntity entity) {

                        // Only code 1 forwards the banner; any other code passes nothing, yet
                        // onCompleted still calls complete.
                        if(entity.getCode()==1){
                            mView.onGetGuide(entity.getResult().getBanner());
                        }

                    }
                });

        // Registered through addSubscrebe, like the other presenters' requests.
        addSubscrebe(rxSubscription);
    }
}
