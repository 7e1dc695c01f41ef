/*
 * Dagger members injector for ChaptersActivity, built by create from the BaseActivity injector and
 * a ChaptersPresenter provider. A component calls injectMembers on an activity that already
 * exists, since only fields are set here and no constructor is called.
 */
package com.lanvitra.readerEx.ui.chapters;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChaptersActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ChaptersActivity_MembersInjector implements MembersInjector<ChaptersActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChaptersPresenter> mPresenterProvider;

  public ChaptersActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChaptersPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChaptersActivity instance) {
    // Null fails at once with a NullPointerException, before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled first, so by the time mPresenter is set every BaseActivity field is
    // already in place.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChaptersActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChaptersPresenter> mPresenterProvider) {
    return new ChaptersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
