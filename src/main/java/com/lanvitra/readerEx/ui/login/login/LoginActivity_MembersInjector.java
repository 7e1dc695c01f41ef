/*
 * MembersInjector for LoginActivity. The BaseActivity injector goes first, then mPresenter is set
 * from the LoginPresenter provider.
 */
package com.lanvitra.readerEx.ui.login.login;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Fills LoginActivity's inherited members; it runs ahead of the activity's own field.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called once per injectMembers. A shared or a new presenter depends on how it is
   * bound.
   */
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target throws NullPointerException, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory creating a new injector on every call from the given pair.
   */
  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
