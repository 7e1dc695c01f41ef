/*
 * Notifies a listener of chapter and page changes, chapter load failures, flips and centre taps.
 */
package com.lanvitra.readerEx.view.readview;

public interface OnReadStateChangeListener {

    void onChapterChanged(int pos);

    void onPageChanged(int chapter, int page);

    void onLoadChapterFailure(int pos);

    void onFlip();

    void onCenterClick();

}
