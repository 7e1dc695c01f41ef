/*
 * Supplies BuyPresenter instances: get builds one from the BookApi provider, runs member injection
 * on it and returns it.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyPresenter_Factory implements Factory<BuyPresenter> {
  private final MembersInjector<BuyPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BuyPresenter_Factory(
      MembersInjector<BuyPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The null checks hold only with assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BuyPresenter get() {
    // Each get call builds a new presenter, so callers do not share one instance through this
    // factory.
    BuyPresenter instance = new BuyPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both providers in a new factory; it adds no caching of its own.
   */
  public static Factory<BuyPresenter> create(
      MembersInjector<BuyPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BuyPresenter_Factory(membersInjector, bookApiProvider);
  }
}
