/*
 * Produces top-up record presenters. Each get() builds a new presenter with a BookApi taken from
 * the provider, then runs the members injector on it before returning it. create is a static
 * shortcut for the constructor.
 */
package com.lanvitra.readerEx.ui.record;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpRecordPresenter_Factory implements Factory<TopUpRecordPresenter> {
  private final MembersInjector<TopUpRecordPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopUpRecordPresenter_Factory(MembersInjector<TopUpRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts only check anything when the JVM runs with assertions on; otherwise a null
    // gets through and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopUpRecordPresenter get() {
    TopUpRecordPresenter instance = new TopUpRecordPresenter(bookApiProvider.get());
    // Member injection runs after construction, so the presenter is complete only once get()
    // returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopUpRecordPresenter> create(MembersInjector<TopUpRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new TopUpRecordPresenter_Factory(membersInjector, bookApiProvider);
  }
}
