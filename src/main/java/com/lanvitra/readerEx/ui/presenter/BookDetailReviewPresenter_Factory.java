package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookDetailReviewPresenter on each get() call. The asserts check the arguments only
 * when assertions are enabled at runtime.
 */
public final class BookDetailReviewPresenter_Factory
    implements Factory<BookDetailReviewPresenter> {
  private final MembersInjector<BookDetailReviewPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailReviewPresenter_Factory(
      MembersInjector<BookDetailReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailReviewPresenter get() {
    // The constructor takes the BookApi; the other injected members are set afterwards by
    // membersInjector.
    BookDetailReviewPresenter instance =
        new BookDetailReviewPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailReviewPresenter> create(
      MembersInjector<BookDetailReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailReviewPresenter_Factory(membersInjector, bookApiProvider);
  }
}
