/*
 * Dagger members injector for CommentDetailsActivity, which receives two presenters: a
 * CommentsDetailsPresenter and a LueBookDetailPresenter, each from its own provider. A component
 * builds it through create and calls injectMembers on an activity that already exists; nothing is
 * constructed here except what the providers return.
 */
package com.lanvitra.readerEx.ui.comments.details;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CommentDetailsActivity's injected fields: BaseActivity's members first, then mPresenter
 * and mDetailPresenter.
 */
public final class CommentDetailsActivity_MembersInjector implements MembersInjector<CommentDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommentsDetailsPresenter> mPresenterProvider;
  private final Provider<LueBookDetailPresenter> mDetailPresenterProvider;

  public CommentDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommentsDetailsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mDetailPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDetailPresenterProvider != null;
    this.mDetailPresenterProvider = mDetailPresenterProvider;
  }

  @Override
  public void injectMembers(CommentDetailsActivity instance) {
    // Null is rejected before either provider is asked, so no presenter is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields first, then the two presenters in declaration order; each provider is
    // called once per injection, so the activity gets its presenters as the bindings supply them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mDetailPresenter = mDetailPresenterProvider.get();
  }

  public static MembersInjector<CommentDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommentsDetailsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mDetailPresenterProvider) {
    return new CommentDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider, mDetailPresenterProvider);
  }
}
