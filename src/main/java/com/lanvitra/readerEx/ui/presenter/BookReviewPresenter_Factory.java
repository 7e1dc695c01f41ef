package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns one new BookReviewPresenter per get(). The BookApi is fetched when get() runs, not when
 * the factory is built.
 */
public final class BookReviewPresenter_Factory implements Factory<BookReviewPresenter> {
  private final MembersInjector<BookReviewPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewPresenter_Factory(
      MembersInjector<BookReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewPresenter get() {
    BookReviewPresenter instance = new BookReviewPresenter(bookApiProvider.get());
    // Field and method injection runs on the constructed object before it is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReviewPresenter> create(
      MembersInjector<BookReviewPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookReviewPresenter_Factory(membersInjector, bookApiProvider);
  }
}
