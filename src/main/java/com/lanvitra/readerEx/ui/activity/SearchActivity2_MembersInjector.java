/*
 * Fills a SearchActivity2 after it has been built. injectMembers refuses a null target, lets the
 * BaseActivity injector set the inherited fields, and then stores a SearchHotPresenter from the
 * provider. The collaborators never change after construction.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchActivity2's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class SearchActivity2_MembersInjector implements MembersInjector<SearchActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called on every injectMembers call. The provider's binding decides whether a
   * presenter is reused.
   */
  private final Provider<SearchHotPresenter> mPresenterProvider;

  public SearchActivity2_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchHotPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity2 instance) {
    // A null target stops here with an explicit message, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<SearchActivity2> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchHotPresenter> mPresenterProvider) {
    return new SearchActivity2_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
