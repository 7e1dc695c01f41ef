/*
 * MembersInjector for RewardActivity. It first runs the BaseActivity injector, then stores a
 * RewardPresenter from its provider into mPresenter.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RewardActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  /**
   * Handles the fields RewardActivity inherits; it is applied before the activity's own field.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Queried once each time injectMembers runs; sharing depends on the provider's binding.
   */
  private final Provider<RewardPresenter> mPresenterProvider;

  public RewardActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RewardPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    // A null activity throws NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Builds a new injector on every call from the two given dependencies.
   */
  public static MembersInjector<RewardActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RewardPresenter> mPresenterProvider) {
    return new RewardActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
