/*
 * Builds AboutPresenter objects for the dependency graph. get constructs one with a BookApi from
 * the provider and then runs members injection on it, so the constructor runs before any injected
 * members are set. Each get call returns a new instance, and create is a static shorthand for the
 * constructor.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance = new AboutPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutPresenter> create(MembersInjector<AboutPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
      return new AboutPresenter_Factory(membersInjector, bookApiProvider);
  }
}
