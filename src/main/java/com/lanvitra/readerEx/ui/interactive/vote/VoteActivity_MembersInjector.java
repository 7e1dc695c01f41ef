/*
 * MembersInjector for VoteActivity. injectMembers runs the BaseActivity injector, then assigns
 * mPresenter from the VotePresenter provider.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VoteActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class VoteActivity_MembersInjector implements MembersInjector<VoteActivity> {
  /**
   * Injects the members VoteActivity inherits; it runs before mPresenter is assigned.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * One get() per injection. Whether presenters are shared is up to the provider's binding.
   */
  private final Provider<VotePresenter> mPresenterProvider;

  public VoteActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VotePresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VoteActivity instance) {
    // Rejects a null activity with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory returning a fresh injector on every call; nothing is cached.
   */
  public static MembersInjector<VoteActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VotePresenter> mPresenterProvider) {
    return new VoteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
