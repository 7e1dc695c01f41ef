package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh BookDetailDiscussionPresenter rather than a shared one. The null
 * asserts take effect only with assertions enabled.
 */
public final class BookDetailDiscussionPresenter_Factory
    implements Factory<BookDetailDiscussionPresenter> {
  private final MembersInjector<BookDetailDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailDiscussionPresenter_Factory(
      MembersInjector<BookDetailDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailDiscussionPresenter get() {
    // The presenter is built with the provided BookApi first; member injection then fills the
    // remaining fields.
    BookDetailDiscussionPresenter instance =
        new BookDetailDiscussionPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailDiscussionPresenter> create(
      MembersInjector<BookDetailDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
