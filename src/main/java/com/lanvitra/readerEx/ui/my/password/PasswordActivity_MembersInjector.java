/*
 * Dagger members injector for PasswordActivity. It holds the BaseActivity injector and a
 * PasswordPresenter provider handed in by a component, and each injectMembers call fills one
 * activity. BaseActivity's fields are injected first and mPresenter last. Because the provider is
 * asked on each call, its scope decides whether activities share a presenter.
 */
package com.lanvitra.readerEx.ui.my.password;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PasswordActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PasswordPresenter> mPresenterProvider;

  public PasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PasswordPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    // A null activity fails at once, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PasswordPresenter> mPresenterProvider) {
    return new PasswordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
