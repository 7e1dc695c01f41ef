/*
 * MembersInjector for MonthlyDetailActivity. injectMembers runs the BaseActivity injector, then
 * assigns mPresenter a MonthlyDetailsPresenter from the provider.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MonthlyDetailActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MonthlyDetailActivity_MembersInjector implements MembersInjector<MonthlyDetailActivity> {
  /**
   * Injects the members MonthlyDetailActivity inherits; it runs before mPresenter is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Gives one MonthlyDetailsPresenter per injection; whether it is shared depends on the
   * provider's binding.
   */
  private final Provider<MonthlyDetailsPresenter> mPresenterProvider;

  public MonthlyDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyDetailsPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MonthlyDetailActivity instance) {
    // A null activity throws NullPointerException before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that creates a new injector on each call and caches nothing.
   */
  public static MembersInjector<MonthlyDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyDetailsPresenter> mPresenterProvider) {
    return new MonthlyDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
