/*
 * Dagger factory that builds a new BookCityPresenter on each get call, constructor-injecting the
 * BookApi and then applying member injection.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCityPresenter_Factory implements Factory<BookCityPresenter> {
  private final MembersInjector<BookCityPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookCityPresenter_Factory(
      MembersInjector<BookCityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookCityPresenter get() {
    BookCityPresenter instance = new BookCityPresenter(bookApiProvider.get());
    // Member injection has to follow construction because it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for wiring code; it does the same as calling the constructor.
   */
  public static Factory<BookCityPresenter> create(
      MembersInjector<BookCityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookCityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
