/*
 * Builds GeneralRecordPresenter instances for Dagger. It passes a BookApi from its provider to the
 * constructor, then runs the members injector on the new object; create is the static entry point
 * that wraps both dependencies.
 */
package com.lanvitra.readerEx.ui.generalrecord;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralRecordPresenter_Factory implements Factory<GeneralRecordPresenter> {
  private final MembersInjector<GeneralRecordPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public GeneralRecordPresenter_Factory(
      MembersInjector<GeneralRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GeneralRecordPresenter get() {
    // Each call makes a new presenter and asks the provider for a BookApi again, and member
    // injection runs only after construction.
    GeneralRecordPresenter instance =
        new GeneralRecordPresenter(bookApiProvider.get()
    );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GeneralRecordPresenter> create(
      MembersInjector<GeneralRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new GeneralRecordPresenter_Factory(membersInjector, bookApiProvider);
  }
}
