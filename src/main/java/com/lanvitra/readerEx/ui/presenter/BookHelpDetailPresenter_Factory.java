package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() returns a new BookHelpDetailPresenter each time. The null asserts on the arguments run
 * only when assertions are enabled.
 */
public final class BookHelpDetailPresenter_Factory
    implements Factory<BookHelpDetailPresenter> {
  private final MembersInjector<BookHelpDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpDetailPresenter_Factory(
      MembersInjector<BookHelpDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpDetailPresenter get() {
    // The constructor receives the BookApi first; membersInjector sets the remaining injected
    // members afterwards.
    BookHelpDetailPresenter instance =
        new BookHelpDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookHelpDetailPresenter> create(
      MembersInjector<BookHelpDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookHelpDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
