/*
 * Injects an AvatarActivity using two collaborators fixed at construction: the injector for
 * BaseActivity's fields and the provider of AvatarPresenter. Each injectMembers call fills the
 * inherited fields first and then mPresenter. The static create is the usual way to obtain one.
 */
package com.lanvitra.readerEx.ui.my.avatar;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AvatarActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class AvatarActivity_MembersInjector implements MembersInjector<AvatarActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AvatarPresenter> mPresenterProvider;

  public AvatarActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AvatarPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AvatarActivity instance) {
    // A null activity is refused before either collaborator is used, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so injecting twice sets mPresenter twice.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AvatarActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AvatarPresenter> mPresenterProvider) {
    return new AvatarActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
