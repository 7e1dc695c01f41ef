package com.lanvitra.readerEx.ui.comments.details;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CommentDetailsActivity's injected fields: BaseActivity's members first, then mPresenter
 * and mPresenter2.
 */
public final class CommentDetailsActivity_MembersInjector implements MembersInjector<CommentDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommentsDetailsPresenter> mPresenterProvider;
  private final Provider<LueBookDetailPresenter> mPresenter2Provider;

  public CommentDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommentsDetailsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mPresenter2Provider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPresenter2Provider != null;
    this.mPresenter2Provider = mPresenter2Provider;
  }

  @Override
  public void injectMembers(CommentDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPresenter2 = mPresenter2Provider.get();
  }

  public static MembersInjector<CommentDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommentsDetailsPresenter> mPresenterProvider,
      Provider<LueBookDetailPresenter> mPresenter2Provider) {
    return new CommentDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider, mPresenter2Provider);
  }
}
