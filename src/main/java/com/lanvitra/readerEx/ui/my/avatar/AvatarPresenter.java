/*
 * Uploads a user's avatar image, then reloads it, and passes results to the attached view on the
 * main thread. postAvatar wraps the file as a multipart form part and, once the server answers,
 * chains into getAvatar with the same uid, so one upload ends in updateUser with the stored avatar
 * value. Both requests run on the io scheduler, and each subscription is handed to addSubscrebe.
 */
package com.lanvitra.readerEx.ui.my.avatar;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.entity.AvatarEntity;
import com.lanvitra.readerEx.entity.HttpEntity;
import com.lanvitra.readerEx.utils.LogUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AvatarPresenter extends RxPresenter<AvatarContract.View> implements AvatarContract.Presenter<AvatarContract.View> {

    /**
     * Request source for both calls, supplied through the injected constructor.
     */
    private BookApi bookApi;

    @Inject
    AvatarPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void postAvatar(final String uid, File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("pic", file.getName(), requestFile);

        Subscription rxSubscription =
                bookApi.postAvatar(uid,body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HttpEntity>() {
                            @Override
                            public void onCompleted() {
                                mView.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is logged, the view is put into its error state, and
                                // then it is shown a fixed message.
                                LogUtils.e("postAvatar:"+e.toString());
                                mView.showError();
                                String msg = "请求用户信息出错";
                                mView.showToast(msg);
                            }

                            @Override
                            public void onNext(HttpEntity entity) {
                                // The upload's response body is never inspected: any emitted item
                                // counts as success and triggers a fresh fetch, so the view also
                                // receives complete() twice, once per request.
                                getAvatar(uid);
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAvatar(final String uid) {
        Subscription rxSubscription =
                bookApi.getAvatar(uid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AvatarEntity>() {
                            @Override
                            public void onCompleted() {
                                mView.complete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("getAvatar:"+e.toString());
                                mView.showError();
                                String msg = "请求用户头像出错";
                                mView.showToast(msg);
                            }

                            @Override
                            public void onNext(AvatarEntity entity) {
                                // Reads the avatar value out of the response's result object and
                                // hands only that string to the view.
                                mView.updateUser(entity.getResult().getAvatar());
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
