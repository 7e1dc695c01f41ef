/*
 * Loads a user's top-up records. The request runs on the IO scheduler and results are handled on
 * the Android main thread. Each response's logs are turned back into JSON with Gson and parsed
 * into list items, and the entity and items go to the view together. Errors are logged and
 * reported through showError. The subscription is registered with the base presenter.
 */
package com.lanvitra.readerEx.ui.record;

import com.google.gson.Gson;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.data.RecordParser;
import com.lanvitra.readerEx.entity.TopUpRecordEntity;
import com.lanvitra.readerEx.entity.TopUpRecordMultipleItem;
import com.lanvitra.readerEx.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TopUpRecordPresenter extends RxPresenter<TopUpRecordContract.View> implements TopUpRecordContract.Presenter<TopUpRecordContract.View> {

    private BookApi bookApi;

    /**
     * BookApi arrives through constructor injection; TopUpRecordPresenter_Factory calls this
     * constructor.
     */
    @Inject
    TopUpRecordPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    @Override
    public void getTopUpRecord(String uid) {
        Subscription rxSubscription = bookApi.getTopUpRecord(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopUpRecordEntity>() {
                    @Override
                    public void onCompleted() {
                       // mView is used directly, so the view must still be attached when the
                       // stream ends.
                       mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getTopUpRecord:" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(TopUpRecordEntity entity) {
                        // items starts as null so that, if parsing throws, the view is still
                        // called and receives null.
                        List<TopUpRecordMultipleItem> items = null;
                        try {
                            // The logs are serialised back to JSON with Gson before RecordParser.parseTopUpRecords
                            // turns them into list items.
                            items = RecordParser.parseTopUpRecords(new Gson().toJson(entity.getResult().getLogs()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }finally {
                            // finally runs whether or not parsing throws, so the header labels are
                            // updated even when the list could not be built.
                            mView.setTopUpRecordList(entity,items);
                        }

                    }
                });
        // Registering the subscription lets the base presenter track it alongside its other work.
        addSubscrebe(rxSubscription);
    }
}
