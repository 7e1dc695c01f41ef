/*
 * Injects a MyCommentsActivity with two collaborators held in final fields: BaseActivity's
 * injector and the MyCommentsPresenter provider. A call to injectMembers delegates the inherited
 * fields first and then sets mPresenter from the provider. Instances come from the static create,
 * which simply calls the constructor.
 */
package com.lanvitra.readerEx.ui.my.comments;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyCommentsActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MyCommentsActivity_MembersInjector implements MembersInjector<MyCommentsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyCommentsPresenter> mPresenterProvider;

  public MyCommentsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCommentsPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCommentsActivity instance) {
    // The null check comes first, so a null argument throws before BaseActivity's injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields go in before mPresenter, so the inherited members are already set when the
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCommentsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyCommentsPresenter> mPresenterProvider) {
    return new MyCommentsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
