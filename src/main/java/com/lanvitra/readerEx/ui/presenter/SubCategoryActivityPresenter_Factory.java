package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubCategoryActivityPresenter instances; get() never reuses an earlier one.
 */
public final class SubCategoryActivityPresenter_Factory implements Factory<SubCategoryActivityPresenter> {
  private final MembersInjector<SubCategoryActivityPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubCategoryActivityPresenter_Factory(MembersInjector<SubCategoryActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryActivityPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    SubCategoryActivityPresenter instance = new SubCategoryActivityPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SubCategoryActivityPresenter> create(MembersInjector<SubCategoryActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubCategoryActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
