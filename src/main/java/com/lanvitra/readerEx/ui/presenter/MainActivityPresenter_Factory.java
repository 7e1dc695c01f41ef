/*
 * Produces MainActivityPresenter objects for the dependency-injection graph. get() passes a
 * BookApi from the provider to the constructor, then runs the members injector on the result; each
 * call builds a separate presenter.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> membersInjector,
      Provider<BookApi>  bookApiProvider) {
    // These checks apply only with Java assertions enabled. Without them, a null provider or
    // injector is stored and fails at the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // The provider is asked for a BookApi on every call, so sharing depends on how the provider is
    // scoped.
    MainActivityPresenter instance = new MainActivityPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> membersInjector,
      Provider<BookApi>  bookApiProvider) {
    return new MainActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
