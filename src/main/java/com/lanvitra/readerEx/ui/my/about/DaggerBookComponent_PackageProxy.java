/*
 * Holds a provider for the package-private UpdatePresenter in one public field.
 */
package com.lanvitra.readerEx.ui.my.about;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
  public Provider<UpdatePresenter> updatePresenterProvider;
}
