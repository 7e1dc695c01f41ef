/*
 * Makes NewBookPresenter objects for the dependency-injection graph. get() hands a BookApi from
 * the provider to the package-private constructor, then runs the members injector on the new
 * object and returns it, so each call yields a new presenter.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBookPresenter_Factory implements Factory<NewBookPresenter> {
  private final MembersInjector<NewBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public NewBookPresenter_Factory(
      MembersInjector<NewBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // The null checks run only when Java assertions are enabled. A null that gets past them fails
    // at the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public NewBookPresenter get() {
    // The constructor is package-private, so this factory can call it only because both classes
    // share a package.
    NewBookPresenter instance = new NewBookPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewBookPresenter> create(
      MembersInjector<NewBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new NewBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}
