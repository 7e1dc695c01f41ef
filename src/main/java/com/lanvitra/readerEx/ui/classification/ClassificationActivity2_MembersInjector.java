/*
 * Dagger members injector for ClassificationActivity2, taking the same two inputs as the one for
 * ClassificationActivity: a BaseActivity injector and a ClassificationPresenter provider.
 * injectMembers sets fields on an activity that has already been created elsewhere.
 */
package com.lanvitra.readerEx.ui.classification;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ClassificationActivity2's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ClassificationActivity2_MembersInjector implements MembersInjector<ClassificationActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ClassificationPresenter> mPresenterProvider;

  public ClassificationActivity2_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassificationPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClassificationActivity2 instance) {
    // Rejects null before delegating, so the base injector never sees a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter takes a new get() from the provider on each injection; whether two activities
    // share one presenter depends on that provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ClassificationActivity2> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassificationPresenter> mPresenterProvider) {
    return new ClassificationActivity2_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
