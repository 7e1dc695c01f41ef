package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SubRankPresenter on each get() call.
 */
public final class SubRankPresenter_Factory implements Factory<SubRankPresenter> {
  private final MembersInjector<SubRankPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubRankPresenter_Factory(MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubRankPresenter get() {
    // Construction first, then members injection, then return.
    SubRankPresenter instance = new SubRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<SubRankPresenter> create(MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
