/*
 * Presenter for the about contract. It only stores the BookApi handed to its injectable
 * constructor and defines no requests of its own.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.api.BookApi;
import com.lanvitra.readerEx.base.RxPresenter;

import javax.inject.Inject;

class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter<AboutContract.View> {
    private BookApi bookApi;

    @Inject
    AboutPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
