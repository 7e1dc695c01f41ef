/*
 * Dagger members injector for ClassificationActivity, made by create from a BaseActivity injector
 * and a ClassificationPresenter provider. Callers pass it an activity that is already constructed;
 * injectMembers only assigns fields and never constructs anything.
 */
package com.lanvitra.readerEx.ui.classification;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ClassificationActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class ClassificationActivity_MembersInjector implements MembersInjector<ClassificationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ClassificationPresenter> mPresenterProvider;

  public ClassificationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassificationPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClassificationActivity instance) {
    // A null activity throws here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating to the BaseActivity injector keeps inherited fields out of this class, so an
    // injected field added to BaseActivity needs no change here.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ClassificationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassificationPresenter> mPresenterProvider) {
    return new ClassificationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
