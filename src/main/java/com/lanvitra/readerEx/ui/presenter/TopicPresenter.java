/*
 * Loads the details of one topic, chosen by its integer id, through BookApi. The request runs on
 * the io scheduler, and the result goes to the view on the Android main thread. A failure is
 * logged through LogUtils and then shown on the view through showError. The subscription is
 * registered with the inherited addSubscrebe.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.TopicDetailEntity;
import com.lanvitra.readerEx.ui.contract.TopicContract;
import com.lanvitra.readerEx.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicPresenter extends RxPresenter<TopicContract.View>
    implements TopicContract.Presenter<TopicContract.View> {
  private BookApi bookApi;

  /**
   * The constructor is package-private, so TopicPresenter_Factory in the same package can call it
   * when Dagger injects the presenter.
   */
  @Inject
  TopicPresenter(BookApi bookApi) {
    this.bookApi = bookApi;
  }

  @Override
  public void getTopicDetail(int topicId) {
    Subscription rxSubscription = bookApi.getTopicDetail(topicId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TopicDetailEntity>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            LogUtils.e("getTopicDetail:" + e.toString());
            // After logging, the view is told to show its error state, so a failed request is
            // visible to the user.
            mView.showError();
          }

          @Override
          public void onNext(TopicDetailEntity topicDetailEntity) {
            // Each emitted entity is passed to the view as received, with no null or code checks.
            mView.showTopicDetail(topicDetailEntity);
          }
        });

    addSubscrebe(rxSubscription);
  }
}
