/*
 * Injects BuyChapterPopupWindow: injectMembers runs the BasePopupWindow injector first and then
 * sets buyPresenter from the provider, and create builds an instance from both parts.
 */
package com.lanvitra.readerEx.ui.pop;

import com.lanvitra.readerEx.ui.presenter.BuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyChapterPopupWindow_MembersInjector implements MembersInjector<BuyChapterPopupWindow> {
  private final MembersInjector<BasePopupWindow> supertypeInjector;

  private final Provider<BuyPresenter> buyPresenterProvider;

  public BuyChapterPopupWindow_MembersInjector(
      MembersInjector<BasePopupWindow> supertypeInjector,
      Provider<BuyPresenter> buyPresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert buyPresenterProvider != null;
    this.buyPresenterProvider = buyPresenterProvider;
  }

  @Override
  public void injectMembers(BuyChapterPopupWindow instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get once per injection, and whether that returns a shared presenter depends on the
    // provider's scope.
    instance.buyPresenter = buyPresenterProvider.get();
  }

  public static MembersInjector<BuyChapterPopupWindow> create(
      MembersInjector<BasePopupWindow> supertypeInjector,
      Provider<BuyPresenter> buyPresenterProvider) {
    return new BuyChapterPopupWindow_MembersInjector(supertypeInjector, buyPresenterProvider);
  }
}
