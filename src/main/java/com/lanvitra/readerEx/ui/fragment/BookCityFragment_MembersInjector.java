/*
 * MembersInjector for BookCityFragment. It holds the BaseFragment injector and a BookCityPresenter
 * provider, and injectMembers runs the first before setting mPresenter from the second.
 */
package com.lanvitra.readerEx.ui.fragment;

import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.ui.presenter.BookCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BookCityFragment's injected fields: BaseFragment's members first, then mPresenter.
 */
public final class BookCityFragment_MembersInjector implements MembersInjector<BookCityFragment> {
  /**
   * Fills the fields BookCityFragment inherits from BaseFragment; it runs before the fragment's
   * own field is set.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  /**
   * Asked once per injectMembers call; whether that gives a new or a shared presenter depends on
   * how the provider is bound.
   */
  private final Provider<BookCityPresenter> mPresenterProvider;

  public BookCityFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BookCityPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCityFragment instance) {
    // A null fragment throws NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory used in place of the constructor. It caches nothing, so each call builds a new
   * injector.
   */
  public static MembersInjector<BookCityFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BookCityPresenter> mPresenterProvider) {
    return new BookCityFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
