package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() constructs a separate BooksByTagPresenter from the provided BookApi and runs member
 * injection on it before returning.
 */
public final class BooksByTagPresenter_Factory implements Factory<BooksByTagPresenter> {
  private final MembersInjector<BooksByTagPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BooksByTagPresenter_Factory(
      MembersInjector<BooksByTagPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BooksByTagPresenter get() {
    BooksByTagPresenter instance = new BooksByTagPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same effect as the constructor. The same null assertions apply.
   */
  public static Factory<BooksByTagPresenter> create(
      MembersInjector<BooksByTagPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BooksByTagPresenter_Factory(membersInjector, bookApiProvider);
  }
}
