/*
 * Fetches a user's general records of one type through BookApi on the io scheduler and delivers
 * them to the attached view on the main thread. Each reply's result is turned back into JSON and
 * parsed into list items, using a display unit chosen from the type before the request starts. The
 * subscription is handed to addSubscrebe from RxPresenter.
 */
package com.lanvitra.readerEx.ui.generalrecord;

import com.google.gson.Gson;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.data.RecordParser;
import com.lanvitra.readerEx.entity.GeneralRecordEntity;
import com.lanvitra.readerEx.entity.GeneralRecordMultipleItem;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralRecordPresenter extends RxPresenter<GeneralRecordContract.View> implements GeneralRecordContract.Presenter<GeneralRecordContract.View> {

    private BookApi bookApi;

    @Inject
    GeneralRecordPresenter(BookApi bookApi){this.bookApi=bookApi;}
    @Override
    public void getGeneralRecord(String type, String uid) {
        // The unit is fixed before the request starts. A null type throws NullPointerException
        // from the switch in unitOf, so no request is made.
        final String unit=unitOf(type);
        Subscription rxSubscription=bookApi.getGeneralRecord(type,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralRecordEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getGeneralRecord:" + e.toString());
                        // Errors are only logged and reported through showError; the view gets no
                        // list and no toast.
                        mView.showError();
                    }

                    @Override
                    public void onNext(GeneralRecordEntity entity) {
                        try {
                            // The result is converted back to JSON and passed to RecordParser.parseGeneralRecords
                            // with the unit, which builds the list items for the view.
                            List<GeneralRecordMultipleItem> items=RecordParser.parseGeneralRecords(new Gson().toJson(entity.getResult()),unit);
                            mView.setRecordList(items);

                        } catch (IOException e) {
                            // A parse failure is only printed, and setRecordList is not called for
                            // this reply.
                            e.printStackTrace();
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    /**
     * Picks the unit shown with amounts: "actlog/flower" gives 朵, "actlog/vipvote" gives 张, and
     * any other type keeps the gold unit from CommonDataUtils.
     */
    private String unitOf(String type){
        String unit= CommonDataUtils.getGoldUnit();
        switch (type) {
            case "actlog/flower":

                unit="朵";
                break;
            case "actlog/vipvote":
                unit="张";
                break;
            default:
                break;
        }
                return unit;

    }
}
