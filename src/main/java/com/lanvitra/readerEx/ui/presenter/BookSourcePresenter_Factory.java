package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out a new BookSourcePresenter per get(), built with the BookApi current at that call and
 * then member-injected.
 */
public final class BookSourcePresenter_Factory implements Factory<BookSourcePresenter> {
  private final MembersInjector<BookSourcePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookSourcePresenter_Factory(
      MembersInjector<BookSourcePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookSourcePresenter get() {
    // Nothing is cached here, so two get() calls return two separate presenters.
    BookSourcePresenter instance = new BookSourcePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookSourcePresenter> create(
      MembersInjector<BookSourcePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookSourcePresenter_Factory(membersInjector, bookApiProvider);
  }
}
