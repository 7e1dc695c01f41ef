/*
 * Creates a fresh PasswordPresenter on each get(): it pulls a BookApi from the provider for the
 * constructor, then lets the members injector fill injectable members before returning the
 * instance. create() is a static shortcut for the constructor.
 */
package com.lanvitra.readerEx.ui.my.password;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These null checks only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PasswordPresenter get() {
    PasswordPresenter instance = new PasswordPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new PasswordPresenter_Factory(membersInjector, bookApiProvider);
  }
}
