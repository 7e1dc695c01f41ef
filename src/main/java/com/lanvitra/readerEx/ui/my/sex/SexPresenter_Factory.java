/*
 * Creates SexPresenter instances for dependency injection. get builds each presenter with a
 * BookApi from its provider, then applies member injection. Every call to get returns a new
 * instance.
 */
package com.lanvitra.readerEx.ui.my.sex;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SexPresenter_Factory implements Factory<SexPresenter> {
  private final MembersInjector<SexPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SexPresenter_Factory(
      MembersInjector<SexPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise nulls pass through and
    // fail later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SexPresenter get() {
    // Constructor injection comes first with a BookApi from the provider, then injectMembers fills
    // any @Inject fields.
    SexPresenter instance = new SexPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SexPresenter> create(
      MembersInjector<SexPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SexPresenter_Factory(membersInjector, bookApiProvider);
  }
}
