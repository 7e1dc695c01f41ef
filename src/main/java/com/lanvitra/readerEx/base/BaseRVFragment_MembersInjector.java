/*
 * Sets BaseRVFragment's presenter during Dagger injection. injectMembers first runs the
 * supertypes' injector, then takes one presenter from the provider and stores it in mPresenter.
 * DaggerMainComponent builds this injector through create and passes it on as the base of the
 * shelf fragment's injector.
 */
package com.lanvitra.readerEx.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseRVFragment's injected field mPresenter. The supertype injector runs first; the
 * components pass a noOp there, as BaseFragment has nothing to inject.
 */
public final class BaseRVFragment_MembersInjector<T1 extends BaseContract.BasePresenter, T2>
    implements MembersInjector<BaseRVFragment<T1, T2>> {
  private final MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector;
  private final Provider<T1> mPresenterProvider;

  public BaseRVFragment_MembersInjector(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is not caught
    // here and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRVFragment<T1, T2> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so with an unscoped provider every fragment
    // gets its own presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends BaseContract.BasePresenter, T2> MembersInjector<BaseRVFragment<T1, T2>> create(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    return new BaseRVFragment_MembersInjector<T1, T2>(supertypeInjector, mPresenterProvider);
  }
}
