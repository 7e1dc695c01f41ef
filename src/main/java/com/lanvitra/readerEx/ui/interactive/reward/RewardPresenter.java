/*
 * Runs the reward screen's two requests through BookApi on the io scheduler and delivers the
 * results to the attached view on the main thread. getReward loads the balance and the tiles into
 * setData, and postReward sends an amount and turns the server's result code into view actions.
 * Both report any failure with showError and a request error toast, and both are registered
 * through addSubscrebe.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.entity.RewardEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RewardPresenter extends RxPresenter<RewardContract.View> implements RewardContract.Presenter<RewardContract.View> {

    private BookApi bookApi;

    @Inject
    RewardPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getReward(String uid) {
        Subscription rxSubscription = bookApi.getReward(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RewardEntity>() {
                    @Override
                    public void onCompleted() {
                        // RewardActivity leaves complete empty.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        mView.showToast("请求出错");
                    }

                    @Override
                    public void onNext(RewardEntity rewardEntity) {
                        // The whole result bean goes to setData, which needs at least one reward
                        // tile.
                        mView.setData(rewardEntity.getResult());
                    }
                });
        addSubscrebe(rxSubscription);
    }


    @Override
    public void postReward(String uid, int reward, String bookId) {
        Subscription rxSubscription = bookApi.postReward(uid, reward, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        mView.showToast("请求出错");
                    }

                    @Override
                    public void onNext(HttpEntity rewardEntity) {
                        // Result codes: 1 shows the success toast and closes the screen, 2 opens
                        // the insufficient balance dialog, and 3 reports that the book does not
                        // exist; any other code leaves the view unchanged.
                        if (rewardEntity.getResult().getResult() == 1) {
                            mView.showToast("打赏成功");
                            mView.finishView();
                        } else if (rewardEntity.getResult().getResult() == 2) {
                            mView.showBuZu();
                        } else if (rewardEntity.getResult().getResult() == 3) {
                            mView.showToast("书籍不存在");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
