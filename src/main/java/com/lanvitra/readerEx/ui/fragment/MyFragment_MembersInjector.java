/*
 * Fills MyFragment's injected members. injectMembers rejects a null instance, lets the
 * BaseFragment injector fill the inherited members, then stores one value from each provider in
 * mPresenter and signinPresenter. The providers are fixed at construction, usually through create,
 * and the asserts on them run only when assertions are enabled.
 */
package com.lanvitra.readerEx.ui.fragment;

import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.ui.login.login.LoginPresenter;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LoginPresenter> mPresenterProvider;
  private final Provider<SigninPresenter> signinPresenterProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<SigninPresenter> signinPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert signinPresenterProvider != null;
    this.signinPresenterProvider = signinPresenterProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, so the fragment's own fields are set on an instance whose
    // BaseFragment part is already injected.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.signinPresenter = signinPresenterProvider.get();
  }

  public static MembersInjector<MyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<SigninPresenter> signinPresenterProvider) {
    return new MyFragment_MembersInjector(supertypeInjector, mPresenterProvider, signinPresenterProvider);
  }
}
