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
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SexActivity instance) {
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SexActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SexPresenter> mPresenterProvider) {
    return new SexActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
