/*
 * MembersInjector for MonthlyActivity. It runs the BaseActivity injector first, then sets
 * mPresenter from a MonthlyPresenter provider.
 */
package com.lanvitra.readerEx.ui.monthly;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MonthlyActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MonthlyActivity_MembersInjector implements MembersInjector<MonthlyActivity> {
  /**
   * Fills what MonthlyActivity inherits from BaseActivity; it runs before the activity's own
   * field.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() runs once per injection; whether the presenter is shared depends on the provider.
   */
  private final Provider<MonthlyPresenter> mPresenterProvider;

  public MonthlyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MonthlyActivity instance) {
    // Null input throws NullPointerException and leaves nothing injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns a new injector on each call, built from the two arguments.
   */
  public static MembersInjector<MonthlyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyPresenter> mPresenterProvider) {
    return new MonthlyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
