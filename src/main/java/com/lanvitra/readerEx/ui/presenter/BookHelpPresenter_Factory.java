package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookHelpPresenter on every get(). The BookApi is taken from the provider at that
 * moment, and member injection runs on the finished object.
 */
public final class BookHelpPresenter_Factory implements Factory<BookHelpPresenter> {
  private final MembersInjector<BookHelpPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpPresenter_Factory(
      MembersInjector<BookHelpPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpPresenter get() {
    BookHelpPresenter instance = new BookHelpPresenter(bookApiProvider.get());
    // Injection happens after construction, so members it sets are not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookHelpPresenter> create(
      MembersInjector<BookHelpPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookHelpPresenter_Factory(membersInjector, bookApiProvider);
  }
}
