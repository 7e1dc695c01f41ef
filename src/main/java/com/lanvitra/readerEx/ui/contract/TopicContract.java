/*
 * MVP contract for a topic screen: the presenter fetches a topic by int id and the View receives
 * the whole TopicDetailEntity at once.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.TopicDetailEntity;

/**
 * One topic with its picture, intro and books.
 */
public interface TopicContract {
    interface View extends BaseContract.BaseView {
        void showTopicDetail(TopicDetailEntity topicDetailEntity);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getTopicDetail(int topicId);
    }
}
