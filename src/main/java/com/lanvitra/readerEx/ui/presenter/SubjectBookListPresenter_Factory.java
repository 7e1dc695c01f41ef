package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubjectBookListPresenter instances; get() never reuses an earlier one.
 */
public final class SubjectBookListPresenter_Factory implements Factory<SubjectBookListPresenter> {
  private final MembersInjector<SubjectBookListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListPresenter_Factory(MembersInjector<SubjectBookListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only with assertions enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    SubjectBookListPresenter instance = new SubjectBookListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SubjectBookListPresenter> create(MembersInjector<SubjectBookListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubjectBookListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
