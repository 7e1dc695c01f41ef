package com.lanvitra.readerEx.ui.my.message;

import javax.inject.Provider;

/**
 * Used to resolve compilation type visibility issue for Provider fields
 * in generated DaggerBookComponent.
 */
public final class DaggerBookComponent_PackageProxy {

  /**
   * Public field lets the component in another package hold the provider of this package-private
   * presenter.
   */
  public Provider<MessagePresenter> messagePresenterProvider;
}
