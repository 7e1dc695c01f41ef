/*
 * Exposes one public field holding a Provider of PasswordPresenter instances.
 */
package com.lanvitra.readerEx.ui.my.password;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
  public Provider<PasswordPresenter> passwordPresenterProvider;
}
