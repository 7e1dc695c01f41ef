/*
 * Creates NicknamePresenter objects for dependency injection. Each get() call constructs a new
 * presenter with a BookApi taken from the provider, then runs the members injector on that
 * instance before returning it.
 */
package com.lanvitra.readerEx.ui.my.nickname;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final MembersInjector<NicknamePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public NicknamePresenter_Factory(
      MembersInjector<NicknamePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public NicknamePresenter get() {
    NicknamePresenter instance = new NicknamePresenter(bookApiProvider.get());
    // Members are injected after construction, so the constructor can rely only on the BookApi it
    // was given.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NicknamePresenter> create(
      MembersInjector<NicknamePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new NicknamePresenter_Factory(membersInjector, bookApiProvider);
  }
}
