/*
 * Fills a MainActivity after it has been built. injectMembers rejects a null target, runs the
 * BaseActivity injector, then stores a presenter taken from the provider. The two collaborators
 * are set once in the constructor and never replaced.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called once for each injectMembers call. Whether activities share a presenter depends
   * on how this provider is bound.
   */
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainActivityPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails here with a clear message, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
