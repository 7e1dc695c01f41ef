/*
 * Holds one public provider field for VotePresenter instances, which starts out null.
 */
package com.lanvitra.readerEx.ui.interactive.vote;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
    public Provider<VotePresenter> votePresenterProvider;

}
