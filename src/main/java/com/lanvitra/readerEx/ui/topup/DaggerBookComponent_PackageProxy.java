package com.lanvitra.readerEx.ui.topup;

import javax.inject.Provider;

/**
 * Provide access to classes in this package that have package private constructors to other packages
 * <p>
 * For Dagger internal use only
 */
public final class DaggerBookComponent_PackageProxy {

    /**
     * Holds the provider for TopUpPresenter, which is package-private, so a component in another
     * package can still obtain it.
     */
    public Provider<TopUpPresenter> topUpPresenterProvider;


}
