/*
 * Creates MessagePresenter objects for dependency injection. Each get() call constructs a new
 * presenter with a BookApi taken from the provider, then runs the members injector on that
 * instance before returning it.
 */
package com.lanvitra.readerEx.ui.my.message;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = new MessagePresenter(bookApiProvider.get());
    // Members are injected after construction, so the constructor can rely only on the BookApi it
    // was given.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MessagePresenter_Factory(membersInjector, bookApiProvider);
  }
}
