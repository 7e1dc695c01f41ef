package com.lanvitra.readerEx.ui.monthly;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MonthlyActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MonthlyActivity_MembersInjector implements MembersInjector<MonthlyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MonthlyPresenter> mPresenterProvider;

  public MonthlyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MonthlyActivity instance) {
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MonthlyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MonthlyPresenter> mPresenterProvider) {
    return new MonthlyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
