/*
 * Dagger members injector for GeneralRecordFragment: a component builds it through create with the
 * BaseFragment injector and a GeneralRecordPresenter provider, then calls injectMembers on each
 * fragment after the fragment exists. It never constructs the fragment; it only assigns fields,
 * handing the inherited ones to the supertype injector.
 */
package com.lanvitra.readerEx.ui.actlog;

import com.lanvitra.readerEx.base.BaseFragment;
import com.lanvitra.readerEx.ui.generalrecord.GeneralRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GeneralRecordFragment's injected fields: BaseFragment's members first, then mPresenter.
 */
public final class GeneralRecordFragment_MembersInjector implements MembersInjector<GeneralRecordFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GeneralRecordPresenter> mPresenterProvider;

  public GeneralRecordFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GeneralRecordPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GeneralRecordFragment instance) {
    // A null instance is rejected before either injector or provider runs, so nothing is
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so each injected fragment gets whatever that binding
    // yields.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GeneralRecordFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<GeneralRecordPresenter> mPresenterProvider) {
    return new GeneralRecordFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
