/*
 * Holds a public RewardPresenter provider field within the reward package.
 */
package com.lanvitra.readerEx.ui.interactive.reward;

import javax.inject.Provider;

public final class DaggerBookComponent_PackageProxy {
  public Provider<RewardPresenter> rewardPresenterProvider;
}
