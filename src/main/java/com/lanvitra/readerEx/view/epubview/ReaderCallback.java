/*
 * Callbacks a reader view uses to show or hide its toolbar and get a page's href.
 */
package com.lanvitra.readerEx.view.epubview;

public interface ReaderCallback {
    void toggleToolBarVisible();

    void hideToolBarIfVisible();

    String getPageHref(int position);
}
