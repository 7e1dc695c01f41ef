package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubjectFragmentPresenter instances; get() never reuses an earlier one.
 */
public final class SubjectFragmentPresenter_Factory implements Factory<SubjectFragmentPresenter> {
  private final MembersInjector<SubjectFragmentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubjectFragmentPresenter_Factory(MembersInjector<SubjectFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only with assertions enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectFragmentPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    SubjectFragmentPresenter instance = new SubjectFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SubjectFragmentPresenter> create(MembersInjector<SubjectFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubjectFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
