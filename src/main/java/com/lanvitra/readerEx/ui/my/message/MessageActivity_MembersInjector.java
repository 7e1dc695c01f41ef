/*
 * Dagger members injector for MessageActivity. It keeps the BaseActivity injector and a
 * MessagePresenter provider, and injectMembers first lets the supertype injector fill
 * BaseActivity's fields, then sets mPresenter from the provider. The provider is asked on every
 * call, so its scope decides whether activities share one presenter.
 */
package com.lanvitra.readerEx.ui.my.message;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessagePresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity fails at once, before the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
