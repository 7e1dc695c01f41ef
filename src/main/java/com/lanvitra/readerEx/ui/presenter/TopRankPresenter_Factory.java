package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TopRankPresenter on each get() call.
 */
public final class TopRankPresenter_Factory implements Factory<TopRankPresenter> {
  private final MembersInjector<TopRankPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public TopRankPresenter_Factory(MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopRankPresenter get() {
    // Construction first, then members injection, then return.
    TopRankPresenter instance = new TopRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<TopRankPresenter> create(MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
