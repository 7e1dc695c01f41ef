/*
 * Injects a MoreCommentsActivity's dependencies. injectMembers first hands the instance to the
 * BaseActivity injector, then fills mPresenter and mDetailPresenter from their providers. The
 * static create method wires the three collaborators together, and the constructor keeps them for
 * every later injection call.
 */
package com.lanvitra.readerEx.ui.comments;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreCommentsActivity_MembersInjector implements MembersInjector<MoreCommentsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MoreCommentsPresenter> mPresenterProvider;
  private final Provider<LueBookDetailPresenter> mDetailPresenterProvider;

  public MoreCommentsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MoreCommentsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mDetailPresenterProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null collaborator
    // is stored and fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDetailPresenterProvider != null;
    this.mDetailPresenterProvider = mDetailPresenterProvider;
  }

  @Override
  public void injectMembers(MoreCommentsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this activity's own two presenter fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mDetailPresenter = mDetailPresenterProvider.get();
  }

  public static MembersInjector<MoreCommentsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MoreCommentsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mDetailPresenterProvider) {
    return new MoreCommentsActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mDetailPresenterProvider);
  }
}
