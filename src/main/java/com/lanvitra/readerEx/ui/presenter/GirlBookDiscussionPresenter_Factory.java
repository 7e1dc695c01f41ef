package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a newly built GirlBookDiscussionPresenter. The BookApi is obtained from the
 * provider at call time, and then members are injected.
 */
public final class GirlBookDiscussionPresenter_Factory implements Factory<GirlBookDiscussionPresenter> {
  private final MembersInjector<GirlBookDiscussionPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public GirlBookDiscussionPresenter_Factory(
      MembersInjector<GirlBookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GirlBookDiscussionPresenter get() {
    // Nothing is cached, so repeated get() calls build separate presenters. They share a BookApi
    // only if the provider returns the same one.
    GirlBookDiscussionPresenter instance = new GirlBookDiscussionPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GirlBookDiscussionPresenter> create(
      MembersInjector<GirlBookDiscussionPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new GirlBookDiscussionPresenter_Factory(membersInjector, bookApiProvider);
  }
}
