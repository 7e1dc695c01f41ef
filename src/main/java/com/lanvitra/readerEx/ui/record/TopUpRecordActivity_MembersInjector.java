/*
 * Dagger members injector for TopUpRecordActivity. A component gives it the BaseActivity injector
 * and a TopUpRecordPresenter provider once, and each injectMembers call then fills one activity.
 * BaseActivity's fields are injected before mPresenter. The provider is asked again on every call,
 * so its scope decides whether activities share one presenter.
 */
package com.lanvitra.readerEx.ui.record;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TopUpRecordActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class TopUpRecordActivity_MembersInjector implements MembersInjector<TopUpRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TopUpRecordPresenter> mPresenterProvider;

  public TopUpRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopUpRecordPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopUpRecordActivity instance) {
    // A null activity fails here, before the supertype injector or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TopUpRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopUpRecordPresenter> mPresenterProvider) {
    return new TopUpRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
