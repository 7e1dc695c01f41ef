package com.lanvitra.readerEx.ui.presenter;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SubjectBookListDetailPresenter instances; get() never reuses an earlier one.
 */
public final class SubjectBookListDetailPresenter_Factory implements Factory<SubjectBookListDetailPresenter> {
  private final MembersInjector<SubjectBookListDetailPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListDetailPresenter_Factory(MembersInjector<SubjectBookListDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts run only when assertions are enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListDetailPresenter get() {
    // BookApi goes to the constructor; members injection runs afterwards on the new instance.
    SubjectBookListDetailPresenter instance = new SubjectBookListDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<SubjectBookListDetailPresenter> create(MembersInjector<SubjectBookListDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubjectBookListDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
