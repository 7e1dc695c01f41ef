/*
 * Dagger members injector for NicknameActivity. A component passes in the BaseActivity injector
 * and a NicknamePresenter provider once, and each injectMembers call fills one activity. The
 * supertype injector runs first, so BaseActivity's fields are set before mPresenter. Every call
 * asks the provider again, so its scope decides whether activities share a presenter.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NicknameActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NicknamePresenter> mPresenterProvider;

  public NicknameActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NicknamePresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    // A null activity is rejected here, before either injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NicknameActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<NicknamePresenter> mPresenterProvider) {
    return new NicknameActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
