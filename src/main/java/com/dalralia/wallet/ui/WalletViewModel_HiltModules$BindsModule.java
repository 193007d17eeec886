/*
 * Lets Dagger supply WalletViewModel wherever a ViewModel is requested in this binding set.
 */
package com.dalralia.wallet.ui;

import dagger.Binds;
import dagger.Module;

import androidx.lifecycle.ViewModel;

@Module
public abstract class WalletViewModel_HiltModules$BindsModule {
  @Binds
  public abstract ViewModel binds(WalletViewModel vm);
}
