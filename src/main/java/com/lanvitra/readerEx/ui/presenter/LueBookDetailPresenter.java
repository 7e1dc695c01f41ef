/*
 * Loads and posts book-detail data for a LueBookDetailContract view. Each public method starts one
 * BookApi request, runs it on the Rx io scheduler and handles the result on the Android main
 * thread, where it becomes a view call. The methods share only the injected bookApi and the
 * inherited mView, and every one passes its Subscription to addSubscrebe. The read methods hand
 * data to dedicated view methods, while addComment, addReply, addZan and cancelZan report through
 * showMsg. No method depends on another, so they can be called in any order and several requests
 * can be in flight together.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.util.Log;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.BaseCallBackEntity;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.ui.contract.LueBookDetailContract;
import com.lanvitra.readerEx.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LueBookDetailPresenter extends RxPresenter<LueBookDetailContract.View>
        implements LueBookDetailContract.Presenter<LueBookDetailContract.View> {

    /**
     * Only getBookDetail's error log uses this tag; the other methods log through LogUtils without
     * it.
     */
    private static final String TAG = "BookDetailPresenter";
    /**
     * Set once by the injected constructor and used by every request method.
     */
    private BookApi bookApi;

    @Inject
    public LueBookDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Sends articleid and uid unchanged. A failed request is only logged, so on an error the view
     * gets no callback at all.
     */
    @Override
    public void getBookDetail(int articleid,String uid) {
        Subscription rxSubscription = bookApi.getBookDetails(articleid,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDetailsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(BookDetailsEntity bookDetails) {
                        // mView is read when the response arrives, not when the request starts, so
                        // it is checked here along with the response itself.
                        if (bookDetails != null && mView != null) {
                            mView.showBookDetail(bookDetails);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The start value goes to the API as given. An empty or missing result list produces no view
     * call, in the same way as a failed request.
     */
    @Override
    public void getHotReview(int articleid, int start, String uid) {
        Subscription rxSubscription = bookApi.getBookDetailsComments(articleid,start,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDetailsCommentsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(BookDetailsCommentsEntity hotReviews) {
                        List<BookDetailsCommentsEntity.ResultBean> list = hotReviews.getResult();
                        if (list != null
                                && !list.isEmpty()
                                && mView != null) {
                            mView.showHotReview(list);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * A code of 1 counts as success and its result goes to showRecommendBookList. Any other code
     * calls showRecommendBookList(null), so the view has to treat null as the case where there is
     * no list.
     */
    @Override
    public void getRecommondOther() {
        Subscription rxSubscription = bookApi.getRecommondOther()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuijianEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(TuijianEntity recommendBooks) {
                        if(recommendBooks.getCode()==1){
                            if (mView != null) {
                                mView.showRecommendBookList(recommendBooks.getResult());
                            }
                        }else{
                            mView.showRecommendBookList(null);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends uid, articleid, score and comment as given. Of the four write methods, only this one
     * also shows a failed request to the user, passing the exception text to showMsg.
     */
    @Override
    public void addComment(String uid, int articleid, int score, String comment) {
        Subscription rxSubscription = bookApi.addComment(uid,articleid,score,comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(e.toString());
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(BaseCallBackEntity baseCallBack) {
                        // The status is read at two levels. If the outer code is 1, the inner
                        // result decides between two fixed messages: 1 gives the first and
                        // anything else gives the second. Any other outer code shows the server's
                        // getMsg() text. For example, code 1 with result 0 gives the second fixed
                        // message, and code 2 shows getMsg().
                        if(baseCallBack.getCode()==1){
                            if(baseCallBack.getResult().getResult()==1){
                                mView.showMsg("发表成功");
                            }else{
                                mView.showMsg("发表失败");
                            }
                        }else{
                            mView.showMsg(baseCallBack.getMsg());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Handles the response exactly as addComment does, but keyed on commentid. A failed request is
     * only logged and nothing is shown.
     */
    @Override
    public void addReply(String uid, int commentid, String content) {
        Subscription rxSubscription = bookApi.addReply(uid,commentid,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(BaseCallBackEntity baseCallBack) {
                        if(baseCallBack.getCode()==1){
                            if(baseCallBack.getResult().getResult()==1){
                                mView.showMsg("发表成功");
                            }else{
                                mView.showMsg("发表失败");
                            }
                        }else{
                            mView.showMsg(baseCallBack.getMsg());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Calls zanOrCancel with 1, and cancelZan uses the same endpoint with 0. When the code is 1, a
     * message appears only if the inner result is also 1; any other inner result shows nothing.
     */
    @Override
    public void addZan(String uid, int commentid) {
        Subscription rxSubscription = bookApi.zanOrCancel(uid,commentid,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(BaseCallBackEntity baseCallBack) {
                        if(baseCallBack.getCode()==1){
                            if(baseCallBack.getResult().getResult()==1){
                                mView.showMsg("点赞成功");
                            }
                        }else{
                            mView.showMsg(baseCallBack.getMsg());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * This is the counterpart of addZan, passing 0 to zanOrCancel, and its response handling
     * follows the same silent-unless-1 pattern.
     */
    @Override
    public void cancelZan(String uid, int commentid) {
        Subscription rxSubscription = bookApi.zanOrCancel(uid,commentid,0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseCallBackEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(BaseCallBackEntity baseCallBack) {
                        if(baseCallBack.getCode()==1){
                            if(baseCallBack.getResult().getResult()==1){
                                mView.showMsg("取消赞成功");
                            }
                        }else{
                            mView.showMsg(baseCallBack.getMsg());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only a response with code 1 reaches showShareImageUrl. Other codes produce no view call, and
     * errors are only logged.
     */
    @Override
    public void getShareInfo(int articleid) {
        Subscription rxSubscription = bookApi.getShareInfo(articleid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++"+e.toString());
                    }

                    @Override
                    public void onNext(ShareInfoEntity baseCallBack) {
                        if(baseCallBack.getCode()==1){
                            mView.showShareImageUrl(baseCallBack.getResult());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
