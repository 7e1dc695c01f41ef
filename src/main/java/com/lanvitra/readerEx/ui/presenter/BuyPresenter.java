/*
 * Sends chapter purchase and chapter option requests through BookApi and reports to
 * BuyContract.View. Each method subscribes on io, observes on the main thread and hands its
 * Subscription to addSubscrebe. In onNext a null body or null view returns at once, and a response
 * whose code is not 1 is dropped with no callback. For purchases the nested result status then
 * picks a message and, on status 1, triggers onBuySuccess. Errors are only written to the log.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.util.Log;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BaseCallBackEntity;
import com.lanvitra.readerEx.entity.ChapterOptionEntity;
import com.lanvitra.readerEx.ui.contract.BuyContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends RxPresenter<BuyContract.View>
        implements BuyContract.Presenter<BuyContract.View> {
    private BookApi bookApi;
    /**
     * Log tag shared by all three error handlers.
     */
    private static final String TAG = "BuyPresenter";

    @Inject
    public BuyPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void buyChapters(final int articleid, String uid, final int buynum, final int freeNum) {
        Subscription rxSubscription = bookApi.buyChapters(articleid, uid, buynum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no callback on failure, only a log line.
                        Log.e(TAG, "onError: "+e );
                    }

                    @Override
                    public void onNext(BaseCallBackEntity data) {
                        // Both checks end the callback with no view call at all.
                        if (data == null || mView == null) {
                            return;
                        }
                        // Two levels are checked: code 1 on the envelope, then the purchase status
                        // inside getResult().
                        if (data.getCode() == 1) {
                            int resultStatus = data.getResult().getResult();
                            String msg = "购买成功";
                            // Status 1 means success, 2 means the user does not exist, 3 means
                            // the book does not exist, and 5 means the balance is too low. Any
                            // other status keeps the success text,
                            // while showMsg still receives the raw status.
                            switch (resultStatus) {
                                case 1:
                                    //购买成功
                                    mView.onBuySuccess(freeNum,buynum);
                                    break;
                                case 2:
                                    msg = "用户不存在";
                                    break;
                                case 3:
                                    msg = "书籍不存在";
                                    break;
                                case 5:
                                    msg = "余额不足";
                                    break;
                                default:
                                    break;
                            }
                            // Runs for every status, so a status 1 purchase calls onBuySuccess
                            // first and then showMsg with 1 and the success text.
                            mView.showMsg(resultStatus,msg);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void buyChapter(int chapterid, String uid, boolean autobuy) {
        // The server takes a number, not a boolean: autobuy true sends 1, false sends 2.
        int autobuyFlag = 2;
        if (autobuy)
            autobuyFlag = 1;
        // Unlike buyChapters, uid comes before the id here, matching BookApi.buyChapter's
        // parameter order.
        Subscription rxSubscription = bookApi.buyChapter(uid, chapterid, autobuyFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                    }

                    @Override
                    public void onNext(BaseCallBackEntity data) {
                        if (data == null || mView == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            int resultStatus = data.getResult().getResult();
                            String msg = "购买成功";
                            // Same scheme as buyChapters plus status 4 for a chapter that is not
                            // paid; status 3 here reports a missing chapter instead of a missing
                            // book, and any unlisted status still keeps the success text.
                            switch (resultStatus) {
                                case 1:
                                    //购买成功
                                    mView.onBuySuccess();
                                    // This single-chapter path calls the no-argument onBuySuccess,
                                    // since there is no count to report.
                                    break;
                                case 2:
                                    msg = "用户不存在";
                                    break;
                                case 3:
                                    msg = "章节不存在";
                                    break;
                                case 4:
                                    msg = "不是付费章节";
                                    break;
                                case 5:
                                    msg = "余额不足";
                                    break;
                                default:
                                    break;
                            }
                            mView.showMsg(resultStatus,msg);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChapterOptions(int bookId, String uid) {
        // Requests the purchase options for a book on behalf of uid.
        Subscription rxSubscription = bookApi.getChapterOption(bookId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterOptionEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                    }

                    @Override
                    public void onNext(ChapterOptionEntity data) {
                        if (data == null || mView == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            // Only the result payload is shown; any code other than 1 leaves the
                            // view unchanged.
                            mView.showChapterDetail(data.getResult());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
