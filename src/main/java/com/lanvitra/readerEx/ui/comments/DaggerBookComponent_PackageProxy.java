/*
 * Holds a public provider field for MoreCommentsPresenter instances.
 */
package com.lanvitra.readerEx.ui.comments;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
  public Provider<MoreCommentsPresenter> moreCommentsPresenterProvider;
}
