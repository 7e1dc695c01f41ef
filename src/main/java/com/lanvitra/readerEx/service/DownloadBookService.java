/*
 * onStartCommand checks the intent and passes the book id and chapter list to download. download
 * starts a new thread for each job. For each uncached chapter the thread makes a blocking API call
 * and saves the text through CacheManager. Cancellation is a static flag that all jobs share:
 * download clears it, cancel sets it, and the loop checks it before each chapter.
 */
package com.lanvitra.readerEx.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.bean.ChapterRead;
import com.lanvitra.readerEx.bean.support.DownloadMessage;
import com.lanvitra.readerEx.bean.support.DownloadProgress;
import com.lanvitra.readerEx.entity.BookReadEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.CacheManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Downloads a book's chapters into the chapter cache in the background. A job is an Intent with
 * EXTRA_BOOK_ID and EXTRA_CHAPTERS (an ArrayList of ChaptersEntity.ResultBeanX.ResultBean);
 * chapters already cached are skipped. Progress goes out on EventBus as DownloadProgress, the
 * end (done, failed or cancelled) as a DownloadMessage with isComplete set.
 */
public class DownloadBookService extends Service {

    public static final String EXTRA_BOOK_ID = "bookId";
    public static final String EXTRA_CHAPTERS = "chapters";

    /**
     * Shared by all jobs. Starting a new job resets it, which also clears a cancel meant for a job
     * still running.
     */
    private static volatile boolean canceled = false;

    /**
     * Stops the running download after the chapter in progress.
     */
    public static void cancel() {
        canceled = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent missing either extra starts nothing. The chapter list's element type is not
        // checked by the cast.
        if (intent != null && intent.hasExtra(EXTRA_BOOK_ID) && intent.hasExtra(EXTRA_CHAPTERS)) {
            download(intent.getStringExtra(EXTRA_BOOK_ID),
                    (List<ChaptersEntity.ResultBeanX.ResultBean>) intent.getSerializableExtra(EXTRA_CHAPTERS));
        }
        // If the process is killed, the system does not recreate the service to redeliver this
        // job.
        return START_NOT_STICKY;
    }

    private void download(final String bookId, final List<ChaptersEntity.ResultBeanX.ResultBean> chapters) {
        // Reset before the thread starts, so a cancel from an earlier job does not stop this one
        // at once.
        canceled = false;
        final BookApi bookApi = ReaderApplication.getsInstance().getAppComponent().getReaderApi();
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus bus = EventBus.getDefault();
                int done = 0;
                for (ChaptersEntity.ResultBeanX.ResultBean chapter : chapters) {
                    // Checked only between chapters, so a chapter already being fetched finishes
                    // and is saved.
                    if (canceled) {
                        bus.post(new DownloadMessage(bookId, "已取消下载", true));
                        return;
                    }
                    int order = chapter.getChapterorder();
                    // A null file means the chapter is not cached. Cached chapters are counted as
                    // done without any network call.
                    if (CacheManager.getInstance().getChapterFile(bookId, order) == null) {
                        try {
                            // Blocks this worker thread until the first result arrives. An error
                            // comes out as a RuntimeException, which ends the whole job with the
                            // failure message.
                            BookReadEntity bean = bookApi.getLueBookChapterRead(chapter.getChapterid())
                                    .toBlocking().first();
                            String content = bean.getResult().getContent();
                            // When the content is null, nothing is saved, but the chapter still
                            // counts as done below.
                            if (content != null) {
                                CacheManager.getInstance().saveChapterFile(bookId, order,
                                        new ChapterRead.Chapter(chapter.getChaptername(), content));
                            }
                        } catch (RuntimeException e) {
                            bus.post(new DownloadMessage(bookId, "下载失败", true));
                            return;
                        }
                    }
                    done++;
                    // The third of ten chapters posts "3/10". Skipped chapters post progress too.
                    bus.post(new DownloadProgress(bookId, "正在缓存 " + done + "/" + chapters.size()));
                }
                // Sent only when the loop runs to the end; with an empty list it is sent at once.
                bus.post(new DownloadMessage(bookId, "缓存完成", true));
            }
        }).start();
    }
}
