/*
 * Dagger members injector for SexActivity. A component supplies the BaseActivity injector and a
 * SexPresenter provider once, and each injectMembers call fills one activity. The supertype
 * injector runs first, then mPresenter is set. The provider is asked on every call, so its scope
 * decides whether activities share a presenter.
 */
package com.lanvitra.readerEx.ui.my.sex;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SexActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class SexActivity_MembersInjector implements MembersInjector<SexActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SexPresenter> mPresenterProvider;

  public SexActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SexPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SexActivity instance) {
    // A null activity is rejected before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SexActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SexPresenter> mPresenterProvider) {
    return new SexActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
