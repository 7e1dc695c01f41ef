package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a separate BookReadPresenter on each get(). Nothing is cached, so two calls give two
 * presenters that both draw on the same providers.
 */
public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    // Argument order must match the constructor, with the context first and then the API. Both
    // values are read from their providers on this call.
    BookReadPresenter instance = new BookReadPresenter(mContextProvider.get(), bookApiProvider.get());
    // Members are injected only after the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookReadPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
