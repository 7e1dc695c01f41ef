/*
 * Holds a public provider for the package-private ClassificationPresenter.
 */
package com.lanvitra.readerEx.ui.classification;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
  public Provider<ClassificationPresenter> classificationPresenterProvider;
}
