/*
 * Builds RegisteredPresenter instances. get constructs one with a BookApi taken from the provider,
 * then runs the members injector on it before returning it. create is a static shortcut for the
 * constructor. Both dependencies are asserted non-null, which only takes effect when assertions
 * are enabled.
 */
package com.lanvitra.readerEx.ui.login.registered;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisteredPresenter_Factory implements Factory<RegisteredPresenter> {
  private final MembersInjector<RegisteredPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public RegisteredPresenter_Factory(
      MembersInjector<RegisteredPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RegisteredPresenter get() {
    // The constructor runs first and field injection second, so injected members are set on a
    // fully constructed object.
    RegisteredPresenter instance = new RegisteredPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisteredPresenter> create(
      MembersInjector<RegisteredPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new RegisteredPresenter_Factory(membersInjector, bookApiProvider);
  }
}
