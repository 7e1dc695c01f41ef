package com.lanvitra.readerEx.ui.generalrecord;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GeneralRecordActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class GeneralRecordActivity_MembersInjector implements MembersInjector<GeneralRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GeneralRecordPresenter> mPresenterProvider;

  public GeneralRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GeneralRecordPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GeneralRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GeneralRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GeneralRecordPresenter> mPresenterProvider) {
    return new GeneralRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
