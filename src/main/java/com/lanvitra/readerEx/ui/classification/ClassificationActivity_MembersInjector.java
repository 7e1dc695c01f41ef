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
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ClassificationActivity instance) {
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ClassificationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ClassificationPresenter> mPresenterProvider) {
    return new ClassificationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
