/*
 * Builds MonthlyDetailsPresenter for Dagger. get calls the constructor with a BookApi from the
 * provider, runs the members injector on the new object and returns it. Nothing is cached here, so
 * each get yields a new presenter.
 */
package com.lanvitra.readerEx.ui.monthly.detail;

import com.lanvitra.readerEx.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyDetailsPresenter_Factory implements Factory<MonthlyDetailsPresenter> {
   private final MembersInjector<MonthlyDetailsPresenter> membersInjector;
 
   private final Provider<BookApi> bookApiProvider;
 
   public MonthlyDetailsPresenter_Factory(
       MembersInjector<MonthlyDetailsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
     // These null checks run only when Java assertions are enabled.
     assert membersInjector != null;
     this.membersInjector = membersInjector; 
     assert bookApiProvider != null;
     this.bookApiProvider = bookApiProvider;  
   }

  @Override
   public MonthlyDetailsPresenter get() {  
     MonthlyDetailsPresenter instance = new MonthlyDetailsPresenter(bookApiProvider.get());  
     membersInjector.injectMembers(instance);  
     return instance;   
   }

  public static Factory<MonthlyDetailsPresenter> create(
       MembersInjector<MonthlyDetailsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
     return new MonthlyDetailsPresenter_Factory(membersInjector, bookApiProvider); 
   }
}
