package com.lanvitra.readerEx.ui.my.comments;

import javax.inject.Provider;

/**
 * Gives the component outside this package access to the package-private presenter's provider.
 */
public final class DaggerBookComponent_PackageProxy {
  /**
   * Public and non-final so the component outside this package can assign and read it.
   */
  public Provider<MyCommentsPresenter> myCommentsPresenterProvider;
}
