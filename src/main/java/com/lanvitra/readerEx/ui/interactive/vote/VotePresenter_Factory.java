/*
 * Builds a VotePresenter for Dagger. Each get call takes a BookApi from its provider, passes it to
 * the constructor, and then runs the members injector on the new object before returning it. The
 * static create method only wraps the constructor.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotePresenter_Factory implements Factory<VotePresenter> {
  private final MembersInjector<VotePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public VotePresenter_Factory(
      MembersInjector<VotePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public VotePresenter get() {
    VotePresenter instance = new VotePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VotePresenter> create(
      MembersInjector<VotePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new VotePresenter_Factory(membersInjector, bookApiProvider);
  }
}
