package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() yields a separate BookDiscussionDetailPresenter instance. The null asserts are
 * inactive unless assertions are enabled.
 */
public final class BookDiscussionDetailPresenter_Factory
    implements Factory<BookDiscussionDetailPresenter> {
  private final MembersInjector<BookDiscussionDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionDetailPresenter_Factory(
      MembersInjector<BookDiscussionDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionDetailPresenter get() {
    // Construction happens first, then members are injected, so the constructor sees only the
    // BookApi.
    BookDiscussionDetailPresenter instance =
        new BookDiscussionDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDiscussionDetailPresenter> create(
      MembersInjector<BookDiscussionDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDiscussionDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
