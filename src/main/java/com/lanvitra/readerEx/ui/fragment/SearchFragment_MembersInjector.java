/*
 * MembersInjector for SearchFragment. injectMembers first applies the BaseFragment injector, then
 * sets mPresenter to a SearchHotPresenter taken from the provider.
 */
package com.lanvitra.readerEx.ui.fragment;

import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.ui.presenter.SearchHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchFragment's injected fields: BaseFragment's members first, then mPresenter.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Covers the fields SearchFragment inherits from BaseFragment; it runs before mPresenter is set.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * get() is called once per injection. Whether each call gives a fresh presenter depends on the
   * provider's binding.
   */
  private final Provider<SearchHotPresenter> mPresenterProvider;

  public SearchFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SearchHotPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null instance ends in NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory that wraps the two arguments in a new injector on every call; nothing is cached.
   */
  public static MembersInjector<SearchFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SearchHotPresenter> mPresenterProvider) {
    return new SearchFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
