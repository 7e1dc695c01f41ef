package com.lanvitra.readerEx.ui.interactive.reward;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RewardActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RewardPresenter> mPresenterProvider;

  public RewardActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RewardPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RewardActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RewardPresenter> mPresenterProvider) {
    return new RewardActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
