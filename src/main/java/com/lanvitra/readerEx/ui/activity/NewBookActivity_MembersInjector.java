/*
 * Fills a NewBookActivity after it has been built. injectMembers rejects a null target, hands the
 * object to the BaseActivity injector, and then assigns mPresenter from the provider. Both
 * collaborators are fixed at construction.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.NewBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NewBookActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class NewBookActivity_MembersInjector implements MembersInjector<NewBookActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Asked for a presenter on each injection. Whether instances are shared depends on how this
   * provider is bound.
   */
  private final Provider<NewBookPresenter> mPresenterProvider;

  public NewBookActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NewBookPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewBookActivity instance) {
    // A null target fails at once with a message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<NewBookActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NewBookPresenter> mPresenterProvider) {
    return new NewBookActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
