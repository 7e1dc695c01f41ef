/*
 * Holds a public provider of RegisteredPresenter instances, with no other members.
 */
package com.lanvitra.readerEx.ui.login.registered;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
    public Provider<RegisteredPresenter> registeredPresenterProvider;

}
