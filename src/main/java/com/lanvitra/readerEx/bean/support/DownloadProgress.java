package com.lanvitra.readerEx.bean.support;

/**
 * EventBus message of the download service: the progress text of a book's download.
 */
public class DownloadProgress {
    public String bookId;
    public String message;

    public DownloadProgress(String bookId, String message) {
        this.bookId = bookId;
        this.message = message;
    }
}
