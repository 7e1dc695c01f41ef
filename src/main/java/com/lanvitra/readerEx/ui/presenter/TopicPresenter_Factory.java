/*
 * Supplies TopicPresenter objects to Dagger. It can call the package-private constructor because
 * it lives in the same package. Each get() call creates a presenter with the current BookApi from
 * the provider, then applies the members injector before returning it. The static create method
 * builds the factory from those two collaborators.
 */
package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final MembersInjector<TopicPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public TopicPresenter_Factory(MembersInjector<TopicPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopicPresenter get() {
    TopicPresenter instance = new TopicPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopicPresenter> create(MembersInjector<TopicPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopicPresenter_Factory(membersInjector, bookApiProvider);
  }
}
