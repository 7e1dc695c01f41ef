/*
 * Fills a SearchByAuthorActivity after it has been built. injectMembers refuses a null target,
 * runs the BaseActivity injector on it, and then assigns mPresenter from the provider. This is the
 * field that setupActivityComponent relies on. The collaborators are set once and never changed.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.SearchByAuthorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchByAuthorActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class SearchByAuthorActivity_MembersInjector implements MembersInjector<SearchByAuthorActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Called once for each injection. Whether two activities share one presenter depends on the
   * provider's binding.
   */
  private final Provider<SearchByAuthorPresenter> mPresenterProvider;

  public SearchByAuthorActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchByAuthorPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchByAuthorActivity instance) {
    // A null target fails here with a message, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<SearchByAuthorActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchByAuthorPresenter> mPresenterProvider) {
    return new SearchByAuthorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
