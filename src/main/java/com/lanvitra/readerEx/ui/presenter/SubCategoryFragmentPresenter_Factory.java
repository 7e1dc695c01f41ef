package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubCategoryFragmentPresenter instances; get() never reuses an earlier one.
 */
public final class SubCategoryFragmentPresenter_Factory implements Factory<SubCategoryFragmentPresenter> {
  private final MembersInjector<SubCategoryFragmentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubCategoryFragmentPresenter_Factory(MembersInjector<SubCategoryFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryFragmentPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    SubCategoryFragmentPresenter instance = new SubCategoryFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SubCategoryFragmentPresenter> create(MembersInjector<SubCategoryFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubCategoryFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
