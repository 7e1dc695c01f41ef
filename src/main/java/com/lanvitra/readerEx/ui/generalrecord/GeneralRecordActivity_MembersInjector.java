package com.lanvitra.readerEx.ui.generalrecord;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * GeneralRecordActivity has no injected fields of its own (its fragment injects the presenter);
 * BookComponent still hands it to BaseActivity's injector.
 */
public final class GeneralRecordActivity_MembersInjector {

  public static MembersInjector<GeneralRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GeneralRecordPresenter> mPresenterProvider) {
    return (MembersInjector) supertypeInjector;
  }
}
