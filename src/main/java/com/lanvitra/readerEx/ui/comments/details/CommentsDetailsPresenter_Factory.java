/*
 * Dagger factory for CommentsDetailsPresenter, made by create from the presenter's members
 * injector and a BookApi provider; components call get() wherever that presenter is needed.
 */
package com.lanvitra.readerEx.ui.comments.details;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentsDetailsPresenter on every get(): the BookApi goes to the constructor, then
 * the members injector runs on the instance.
 */
public final class CommentsDetailsPresenter_Factory implements Factory<CommentsDetailsPresenter> {
  private final MembersInjector<CommentsDetailsPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public CommentsDetailsPresenter_Factory(
      MembersInjector<CommentsDetailsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts check only with assertions enabled; otherwise a null provider surfaces later,
    // at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public CommentsDetailsPresenter get() {
    // Construction comes first because members injection needs an existing object.
    CommentsDetailsPresenter instance = new CommentsDetailsPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentsDetailsPresenter> create(
      MembersInjector<CommentsDetailsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new CommentsDetailsPresenter_Factory(membersInjector, bookApiProvider);
  }
}
