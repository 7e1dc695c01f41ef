/*
 * Supplies SearchHotPresenter objects to Dagger. Each get() call builds a new presenter from the
 * BookApi that bookApiProvider yields at that moment. It then hands the presenter to the members
 * injector for any remaining field or method injection before returning it. The static create
 * method builds the factory from the injector and the provider.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHotPresenter_Factory implements Factory<SearchHotPresenter> {
  private final MembersInjector<SearchHotPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SearchHotPresenter_Factory(MembersInjector<SearchHotPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchHotPresenter get() {
    SearchHotPresenter instance = new SearchHotPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchHotPresenter> create(MembersInjector<SearchHotPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchHotPresenter_Factory(membersInjector, bookApiProvider);
  }
}
