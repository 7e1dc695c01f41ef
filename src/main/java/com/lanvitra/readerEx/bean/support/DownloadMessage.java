package com.lanvitra.readerEx.bean.support;

/**
 * EventBus message of the download service: a text about a book's download, and whether it ended.
 */
public class DownloadMessage {
    public String bookId;
    public String message;
    public boolean isComplete;

    public DownloadMessage(String bookId, String message, boolean isComplete) {
        this.bookId = bookId;
        this.message = message;
        this.isComplete = isComplete;
    }
}
