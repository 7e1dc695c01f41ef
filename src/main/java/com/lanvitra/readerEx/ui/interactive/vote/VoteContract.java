/*
 * Pairs the vote screen's view callbacks with the presenter's requests. The presenter loads data
 * with getVote and submits with postVote, then answers through setData, showToast, finishView and
 * showBuZu.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.VoteEntity;

public interface VoteContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends BaseContract.BaseView {
        void showToast(String msg);

        void finishView();

        void setData(VoteEntity.ResultBean result);

        void showBuZu();
    }

    //泛型参数可以做统一，也可以分别指定，需要根据实际情况
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getVote(String type, String uid);

        void postVote(String type, String uid, int num, String articleid);
    }
}
