/*
 * Dagger members injector that fills SplashActivity's guidePresenter from a provider after running
 * the injector for AppCompatActivity. create is the factory for the injector. injectMembers
 * rejects a null instance and injects supertype members before the subclass field.
 */
package com.lanvitra.readerEx.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.lanvitra.readerEx.ui.guide.GuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<com.lanvitra.readerEx.ui.activity.SplashActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<GuidePresenter> guidePresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GuidePresenter> guidePresenterProvider) {
    // These asserts only check for null when Java assertions are enabled. Otherwise the values are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert guidePresenterProvider != null;
    this.guidePresenterProvider = guidePresenterProvider;
  }

  @Override
  public void injectMembers(com.lanvitra.readerEx.ui.activity.SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether instances share one presenter depends on the
    // provider's binding.
    instance.guidePresenter = guidePresenterProvider.get();
  }

  public static MembersInjector<com.lanvitra.readerEx.ui.activity.SplashActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GuidePresenter> guidePresenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, guidePresenterProvider);
  }
}
