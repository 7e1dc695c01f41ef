package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BookDiscussionPresenter on every get() from the BookApi provider. The asserts
 * apply only with assertions enabled.
 */
public final class BookDiscussionPresenter_Factory
    implements Factory<BookDiscussionPresenter> {
  private final MembersInjector<BookDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionPresenter_Factory(
      MembersInjector<BookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionPresenter get() {
    // Injected fields are filled after the constructor returns, not during it.
    BookDiscussionPresenter instance =
        new BookDiscussionPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDiscussionPresenter> create(
      MembersInjector<BookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
