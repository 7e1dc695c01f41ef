package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a fresh BookReviewDetailPresenter for each get(). It passes the provided BookApi to the
 * constructor and then runs member injection before returning.
 */
public final class BookReviewDetailPresenter_Factory implements Factory<BookReviewDetailPresenter> {
  private final MembersInjector<BookReviewDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewDetailPresenter_Factory(
      MembersInjector<BookReviewDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Java assertions are off unless enabled, so a null argument can pass here and only fail later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewDetailPresenter get() {
    BookReviewDetailPresenter instance = new BookReviewDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReviewDetailPresenter> create(
      MembersInjector<BookReviewDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookReviewDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
