/*
 * Builds ClassificationPresenter for dependency injection: get constructs a new presenter from the
 * BookApi provider's value and then runs member injection on it, so each call returns a distinct
 * instance. create is a static shortcut to the constructor.
 */
package com.lanvitra.readerEx.ui.classification;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassificationPresenter_Factory implements Factory<ClassificationPresenter> {
  private final MembersInjector<ClassificationPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ClassificationPresenter_Factory(
      MembersInjector<ClassificationPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These are Java assertions, so the null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ClassificationPresenter get() {
    ClassificationPresenter instance = new ClassificationPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassificationPresenter> create(
      MembersInjector<ClassificationPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ClassificationPresenter_Factory(membersInjector, bookApiProvider);
  }
}
