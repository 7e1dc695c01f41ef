/*
 * Creates LueBookReadPresenter objects for the dependency-injection graph. It takes a Context and
 * a BookApi from their providers, passes both to the constructor, and then applies the members
 * injector to the new object. Each get() call asks both providers again and returns a new
 * presenter.
 */
package com.lanvitra.readerEx.ui.presenter;

import android.content.Context;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LueBookReadPresenter_Factory implements Factory<LueBookReadPresenter> {
  private final MembersInjector<LueBookReadPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public LueBookReadPresenter_Factory(
      MembersInjector<LueBookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // The null checks apply only when Java assertions are enabled. Without them, a null provider
    // is stored and the failure surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public LueBookReadPresenter get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the BookApi
    // provider.
    LueBookReadPresenter instance = new LueBookReadPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LueBookReadPresenter> create(
      MembersInjector<LueBookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new LueBookReadPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
