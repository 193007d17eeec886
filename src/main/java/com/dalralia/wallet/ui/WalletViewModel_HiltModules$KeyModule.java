/*
 * Supplies WalletViewModel's fully qualified class name as a String key.
 */
package com.dalralia.wallet.ui;

import dagger.Module;
import dagger.Provides;

@Module
public final class WalletViewModel_HiltModules$KeyModule {
  @Provides
  public static String provide() {
    return "com.dalralia.wallet.ui.WalletViewModel";
  }
}
