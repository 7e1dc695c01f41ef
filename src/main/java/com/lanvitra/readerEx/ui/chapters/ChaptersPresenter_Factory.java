/*
 * Dagger factory for ChaptersPresenter. get builds a new presenter with a BookApi from the
 * provider and then runs the members injector on it, so each call returns a fresh instance. The
 * constructor's asserts check for null only when Java assertions are enabled.
 */
package com.lanvitra.readerEx.ui.chapters;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChaptersPresenter_Factory implements Factory<ChaptersPresenter> {
  private final MembersInjector<ChaptersPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public ChaptersPresenter_Factory(
      MembersInjector<ChaptersPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ChaptersPresenter get() {
    ChaptersPresenter instance = new ChaptersPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChaptersPresenter> create(
      MembersInjector<ChaptersPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new ChaptersPresenter_Factory(membersInjector, bookApiProvider);
  }
}
