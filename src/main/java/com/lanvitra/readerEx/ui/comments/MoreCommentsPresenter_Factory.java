/*
 * Builds MoreCommentsPresenter instances: each get call takes a BookApi from its provider,
 * constructs the presenter with it, then runs the members injector on the new object before
 * returning it. create is the static way to obtain a factory from these two collaborators.
 */
package com.lanvitra.readerEx.ui.comments;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreCommentsPresenter_Factory implements Factory<MoreCommentsPresenter> {
  private final MembersInjector<MoreCommentsPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public MoreCommentsPresenter_Factory(
      MembersInjector<MoreCommentsPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MoreCommentsPresenter get() {
    MoreCommentsPresenter instance = new MoreCommentsPresenter(bookApiProvider.get());
    // Member injection runs after construction, so the object is complete before the caller
    // receives it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MoreCommentsPresenter> create(
      MembersInjector<MoreCommentsPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new MoreCommentsPresenter_Factory(membersInjector, bookApiProvider);
  }
}
