package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TopCategoryListPresenter instances; get() never reuses an earlier one.
 */
public final class TopCategoryListPresenter_Factory implements Factory<TopCategoryListPresenter> {
  private final MembersInjector<TopCategoryListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public TopCategoryListPresenter_Factory(MembersInjector<TopCategoryListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only with assertions enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopCategoryListPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    TopCategoryListPresenter instance = new TopCategoryListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<TopCategoryListPresenter> create(MembersInjector<TopCategoryListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopCategoryListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
