/*
 * Creates UpdatePresenter objects for injection. get calls the constructor with a BookApi from its
 * provider, applies members injection, and returns a new instance on each call. The constructor's
 * asserts are checked only when assertions are enabled.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
  private final MembersInjector<UpdatePresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public UpdatePresenter_Factory(MembersInjector<UpdatePresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UpdatePresenter get() {
    UpdatePresenter instance = new UpdatePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdatePresenter> create(MembersInjector<UpdatePresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
      return new UpdatePresenter_Factory(membersInjector, bookApiProvider);
  }
}
