/*
 * Builds GuidePresenter instances for Dagger: the constructor gets a BookApi from the provider,
 * then the members injector fills in the new object.
 */
package com.lanvitra.readerEx.ui.guide;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GuidePresenter get() {
    // Every get call makes a fresh presenter with a fresh provider lookup, and member injection
    // always follows the constructor.
    GuidePresenter instance =
        new GuidePresenter(bookApiProvider.get()
    );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new GuidePresenter_Factory(membersInjector, bookApiProvider);
  }
}
