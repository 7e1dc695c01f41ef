package com.lanvitra.readerEx.ui.comments.details;

import javax.inject.Provider;

/**
 * Lets DaggerBookComponent, outside this package, hold the provider of the package-private
 * CommentsDetailsPresenter.
 */
public final class DaggerBookComponent_PackageProxy {
  public Provider<CommentsDetailsPresenter> commentsDetailsPresenterProvider;
}
