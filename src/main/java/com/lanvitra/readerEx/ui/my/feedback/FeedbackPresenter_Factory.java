/*
 * Creates FeedbackPresenter objects for dependency injection. Each get() call constructs a new
 * presenter with a BookApi taken from the provider, then runs the members injector on that
 * instance before returning it.
 */
package com.lanvitra.readerEx.ui.my.feedback;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = new FeedbackPresenter(bookApiProvider.get());
    // Members are injected after construction, so the constructor can rely only on the BookApi it
    // was given.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new FeedbackPresenter_Factory(membersInjector, bookApiProvider);
  }
}
