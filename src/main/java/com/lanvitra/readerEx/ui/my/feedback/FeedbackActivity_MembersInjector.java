/*
 * Dagger members injector for FeedbackActivity. A component builds it once from the BaseActivity
 * injector and a FeedbackPresenter provider, and each injectMembers call then fills one activity.
 * The supertype injector runs before mPresenter is set, so BaseActivity's fields are ready first.
 * Each call asks the provider again, so whether two activities share a presenter depends on that
 * provider's scope.
 */
package com.lanvitra.readerEx.ui.my.feedback;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FeedbackActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity fails here, before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
