/*
 * Fills a TopicDetailActivity after it has been built. injectMembers rejects a null target, lets
 * the BaseActivity injector fill the inherited fields, and then stores a TopicPresenter from the
 * provider. Both references are set once in the constructor.
 */
package com.lanvitra.readerEx.ui.activity;

import com.lanvitra.readerEx.base.BaseActivity;
import com.lanvitra.readerEx.ui.presenter.TopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TopicDetailActivity's injected fields: BaseActivity's members first, then mPresenter.
 */
public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called on every injectMembers call. The provider's binding decides whether presenters
   * are shared.
   */
  private final Provider<TopicPresenter> mPresenterProvider;

  public TopicDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // A null target stops here with an explicit message, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<TopicDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopicPresenter> mPresenterProvider) {
    return new TopicDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
