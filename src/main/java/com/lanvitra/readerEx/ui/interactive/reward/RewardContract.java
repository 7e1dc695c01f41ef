/*
 * The presenter loads a user's reward data and posts a reward amount for a book; the view shows
 * that data or a toast, prompts about a low balance, or closes.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.RewardEntity;

public interface RewardContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getReward(String uid);

        void postReward(String uid, int reward, String bookId);
    }

    interface View extends BaseContract.BaseView {
        void setData(RewardEntity.ResultBean result);
        void showToast(String msg);
        void finishView();
        void showBuZu();
    }
}
