/*
 * Supplies BookShelfPresenter instances: get pulls a Context and a BookApi from their providers,
 * calls the constructor, runs the members injector on the new object and returns it. The static
 * create method is the usual way to obtain the factory.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShelfPresenter_Factory implements Factory<BookShelfPresenter> {
  private final MembersInjector<BookShelfPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookShelfPresenter_Factory(
      MembersInjector<BookShelfPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookShelfPresenter get() {
    // A new presenter is built on every get call, each with whatever the providers return at that
    // time.
    BookShelfPresenter instance = new BookShelfPresenter(mContextProvider.get(), bookApiProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookShelfPresenter> create(
      MembersInjector<BookShelfPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookShelfPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
