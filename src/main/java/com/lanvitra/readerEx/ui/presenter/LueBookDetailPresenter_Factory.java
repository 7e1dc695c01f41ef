/*
 * Builds LueBookDetailPresenter instances for the dependency-injection graph. get() takes a
 * BookApi from its provider, calls the presenter's constructor, and then runs the members injector
 * on the new object before returning it, so each call yields a separate presenter.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LueBookDetailPresenter_Factory implements Factory<LueBookDetailPresenter> {
  private final MembersInjector<LueBookDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public LueBookDetailPresenter_Factory(
      MembersInjector<LueBookDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
    // is stored and fails later with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public LueBookDetailPresenter get() {
    LueBookDetailPresenter instance = new LueBookDetailPresenter(bookApiProvider.get());
    // Members injection runs after construction, so no injected field is available while the
    // constructor is running.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LueBookDetailPresenter> create(
      MembersInjector<LueBookDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new LueBookDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
