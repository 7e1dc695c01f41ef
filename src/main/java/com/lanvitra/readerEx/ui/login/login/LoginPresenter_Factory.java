/*
 * Dagger factory that builds a LoginPresenter. get creates a new instance each time, passing a
 * BookApi taken from the provider to the constructor, and then runs member injection on it. The
 * null asserts are checked only when Java assertions are enabled.
 */
package com.lanvitra.readerEx.ui.login.login;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection happens first, so bookApi is set before the member injector runs.
    LoginPresenter instance = new LoginPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new LoginPresenter_Factory(membersInjector, bookApiProvider);
  }
}
