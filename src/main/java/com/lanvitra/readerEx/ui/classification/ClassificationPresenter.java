/*
 * Fetches the category tree from BookApi and reports it to the attached view. getSort subscribes
 * on the IO scheduler and delivers on the main thread, so the view is touched only from the UI
 * thread. Each result goes to setData, a failure goes to showError and then showToast, and
 * completion goes to complete. The subscription is handed to the base presenter through
 * addSubscrebe, and a view must be attached before getSort because every callback uses mView.
 */
package com.lanvitra.readerEx.ui.classification;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.ClassificationEntity;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ClassificationPresenter extends RxPresenter<ClassificationContract.View>
        implements ClassificationContract.Presenter<ClassificationContract.View> {

    private BookApi bookApi;

    @Inject
    ClassificationPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getSort() {

        Subscription rxSubscription = bookApi.getSort()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassificationEntity>() {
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
                    public void onNext(ClassificationEntity sortBookEntity) {
                        mView.setData(sortBookEntity.getResult());
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
