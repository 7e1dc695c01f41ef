/*
 * Supplies SearchByAuthorPresenter objects to Dagger. Each get() call builds a new presenter
 * around a BookApi taken from the held provider. It then runs the members injector on that
 * presenter, so field and method injection happen only after the constructor has run. The static
 * create method is how wiring code obtains the factory from the two collaborators.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchByAuthorPresenter_Factory implements Factory<SearchByAuthorPresenter> {
  private final MembersInjector<SearchByAuthorPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SearchByAuthorPresenter_Factory(MembersInjector<SearchByAuthorPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchByAuthorPresenter get() {
    SearchByAuthorPresenter instance = new SearchByAuthorPresenter(bookApiProvider.get());
    // Injection has to follow construction, because the members injector needs an existing
    // instance to fill.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchByAuthorPresenter> create(MembersInjector<SearchByAuthorPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchByAuthorPresenter_Factory(membersInjector, bookApiProvider);
  }
}
