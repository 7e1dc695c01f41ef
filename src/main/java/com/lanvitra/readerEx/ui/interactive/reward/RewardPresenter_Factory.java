/*
 * Builds a RewardPresenter for Dagger. Each get call asks the BookApi provider for an instance,
 * passes it to the constructor, and then runs the members injector on the new object before
 * returning it. The static create method only wraps the constructor.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  private final MembersInjector<RewardPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public RewardPresenter_Factory(
      MembersInjector<RewardPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RewardPresenter get() {
    RewardPresenter instance = new RewardPresenter(bookApiProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardPresenter> create(
      MembersInjector<RewardPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new RewardPresenter_Factory(membersInjector, bookApiProvider);
  }
}
