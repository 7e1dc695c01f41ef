/*
 * Supplies SigninPresenter objects to Dagger. Each get() call passes the BookApi from
 * bookApiProvider to the injectable constructor. It then runs the members injector on the new
 * presenter before returning it, so each request yields a separate, fully injected instance. The
 * static create method pairs the injector with the provider.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninPresenter_Factory implements Factory<SigninPresenter> {
  private final MembersInjector<SigninPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SigninPresenter_Factory(MembersInjector<SigninPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SigninPresenter get() {
    SigninPresenter instance = new SigninPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SigninPresenter> create(MembersInjector<SigninPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SigninPresenter_Factory(membersInjector, bookApiProvider);
  }
}
