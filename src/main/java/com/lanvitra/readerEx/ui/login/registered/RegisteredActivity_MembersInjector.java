/*
 * MembersInjector for RegisteredActivity. injectMembers applies the BaseActivity injector, then
 * puts a RegisteredPresenter from the provider into mPresenter.
 */
package com.lanvitra.readerEx.ui.login.registered;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegisteredActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RegisteredActivity_MembersInjector implements MembersInjector<RegisteredActivity> {
  /**
   * Handles the members RegisteredActivity inherits; it is applied before mPresenter.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Asked for one presenter per injection; whether it is shared depends on the provider's binding.
   */
  private final Provider<RegisteredPresenter> mPresenterProvider;

  public RegisteredActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisteredPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegisteredActivity instance) {
    // A null activity leads to NullPointerException before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wraps its arguments in a new injector every time; there is no cache.
   */
  public static MembersInjector<RegisteredActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisteredPresenter> mPresenterProvider) {
    return new RegisteredActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
