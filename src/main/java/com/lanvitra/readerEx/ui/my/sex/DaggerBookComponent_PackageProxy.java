/*
 * Holds a public Provider slot that supplies SexPresenter instances for injection within this
 * package.
 */
package com.lanvitra.readerEx.ui.my.sex;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
    public Provider<SexPresenter> sexPresenterProvider;
}
