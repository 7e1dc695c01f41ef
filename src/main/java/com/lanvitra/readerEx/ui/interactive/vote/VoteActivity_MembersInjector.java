package com.lanvitra.readerEx.ui.interactive.vote;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VoteActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class VoteActivity_MembersInjector implements MembersInjector<VoteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VotePresenter> mPresenterProvider;

  public VoteActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VotePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VoteActivity instance) {
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VoteActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VotePresenter> mPresenterProvider) {
    return new VoteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
