/*
 * Holds a public provider slot for presenters of the top-up record screen.
 */
package com.lanvitra.readerEx.ui.record;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {

  public Provider<TopUpRecordPresenter> topUpRecordPresenterProvider;
}
