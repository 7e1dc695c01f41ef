/*
 * Performs field injection for AboutActivity. injectMembers first runs the BaseActivity injector
 * on the instance and then sets updatePresenter from its provider, so the base-class members are
 * in place before this class's own. create and the constructor only store the two collaborators.
 */
package com.lanvitra.readerEx.ui.my.about;

import com.lanvitra.readerEx.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UpdatePresenter> updatePresenterProvider;

  /**
   * The asserts are checked only when assertions are enabled; otherwise a null argument is stored
   * and fails later, when it is used.
   */
  public AboutActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<UpdatePresenter> updatePresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.updatePresenter = updatePresenterProvider.get();
  }

  public static MembersInjector<AboutActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<UpdatePresenter> updatePresenterProvider) {  
      return new AboutActivity_MembersInjector(supertypeInjector, updatePresenterProvider);
  }
}
