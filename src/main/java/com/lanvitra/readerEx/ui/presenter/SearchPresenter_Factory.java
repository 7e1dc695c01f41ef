package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SearchPresenter on each get() call.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    // Constructor injection first, then members injection on the created instance, then return.
    SearchPresenter instance = new SearchPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(membersInjector, bookApiProvider);
  }
}
