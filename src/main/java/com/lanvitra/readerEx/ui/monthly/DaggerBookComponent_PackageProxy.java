/*
 * Holds a public provider field that supplies MonthlyPresenter instances.
 */
package com.lanvitra.readerEx.ui.monthly;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
    public Provider<MonthlyPresenter> monthlyPresenterProvider;
}
