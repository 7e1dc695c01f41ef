/*
 * Feeds a reader view with three kinds of data: a book's table of contents, a single chapter
 * looked up by its order, and a chapter's text. Each is fetched through BookApi on the Rx io
 * scheduler, with results handled on the Android main thread. Results go to showBookToc,
 * showChapterDetail and showChapterRead. Failures go to netError, using 0 for the contents and
 * by-order loads and a chapter number where the caller supplies one. getChapterRead takes a
 * ChaptersEntity.ResultBeanX.ResultBean, the element type the other two loads deliver, so their
 * output can be passed straight to it.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;
import com.lanvitra.readerEx.bean.ChapterRead;
import com.lanvitra.readerEx.entity.BookReadEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.ui.contract.LueBookReadContract;
import com.lanvitra.readerEx.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LueBookReadPresenter extends RxPresenter<LueBookReadContract.View>
        implements LueBookReadContract.Presenter<LueBookReadContract.View> {

    private Context mContext;
    /**
     * Set once in the constructor and shared by all three loads.
     */
    private BookApi bookApi;

    @Inject
    public LueBookReadPresenter(Context mContext, BookApi bookApi) {
        this.mContext = mContext;
        this.bookApi = bookApi;
    }

    @Override
    public void getBookMixAToc(String bookId, int page,String uid,boolean isAsc) {
        // page, uid and isAsc go to the API unchanged. The view gets the list only
        // when it is non-empty.
        Subscription rxSubscription = bookApi.getLueBookToc(bookId,page,uid,isAsc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChaptersEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The table-of-contents and by-order loads report failures as netError(0).
                    // getChapterRead passes its caller's chapter instead.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        mView.netError(0);
                    }

                    @Override
                    public void onNext(ChaptersEntity bookMixAToc) {
                        // The chapter list is nested two levels deep: the entity's result is a
                        // ResultBeanX, and that object's own result is the list. getChapterByOrder
                        // emits the same ResultBeanX type directly.
                        List<ChaptersEntity.ResultBeanX.ResultBean> list = bookMixAToc.getResult().getResult();
                        if (list != null
                                && !list.isEmpty()
                                && mView != null) {
                            mView.showBookToc(list);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only the first entry of the returned list is shown; any further entries are ignored.
     */
    @Override
    public void getChapterDetailByOrder(String bookId, final int appOrder,String uid) {

        // An empty or null uid is sent as "0". For example, "" or null becomes "0", while "42" is
        // sent unchanged.
        if(TextUtils.isEmpty(uid)){
            uid="0";
        }
        Subscription rxSubscription = bookApi.getChapterByOrder(bookId,appOrder,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChaptersEntity.ResultBeanX>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e);
                        mView.netError(0);
                    }

                    @Override
                    public void onNext(ChaptersEntity.ResultBeanX chapterDetails) {
                        List<ChaptersEntity.ResultBeanX.ResultBean> list = chapterDetails.getResult();
                        if (list != null
                                && !list.isEmpty()
                                && mView != null) {
                            mView.showChapterDetail(list.get(0));
                        } else if (mView != null) {
                            mView.netError(appOrder);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * When chapterData is null, nothing happens: no request is made and netError is not called.
     * The request uses only chapterData's chapterid. The chapter argument is never sent to the
     * server; it is only echoed back to the view.
     */
    @Override
    public void getChapterRead(ChaptersEntity.ResultBeanX.ResultBean chapterData, final int chapter) {
        if (chapterData != null) {
            Subscription rxSubscription = bookApi.getLueBookChapterRead(chapterData.getChapterid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookReadEntity>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError: " + e);
                            mView.netError(chapter);
                        }

                        @Override
                        public void onNext(BookReadEntity bean) {
                            // Missing content is reported through netError with the same chapter
                            // as a failed request. The title comes from chapterData, not from the
                            // response.
                            if (bean.getResult().getContent()!=null && mView != null) {
                                ChapterRead.Chapter chapterRead 
                                        = new ChapterRead.Chapter(chapterData.getChaptername(), bean.getResult().getContent());
                                mView.showChapterRead(chapterRead, chapter);
                            } else {
                                mView.netError(chapter);
                            }
                        }
                    });
            addSubscrebe(rxSubscription);
        }
    }

}
