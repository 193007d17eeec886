/*
 * Dagger module that builds one shared instance each of four helpers for the singleton scope;
 * Dagger matches providers by return type, so method names do not select the binding.
 */
package com.dalralia.wallet.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import unnamed.BiometricAuthenticator;
import unnamed.CipherHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LegacyWalletImporter;
import unnamed.WalletApiClient;

@Module
@StabilityInferred(parameters = 1)
public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    @Provides
    @Singleton
    public final CipherHelper provideSecureStorage(Context context) {
        // Throws NullPointerException naming "context" if a null context reaches the provider,
        // before any object is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return new CipherHelper(context);
    }

    @Provides
    @Singleton
    public final BiometricAuthenticator provideBiometricHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new BiometricAuthenticator(context);
    }

    @Provides
    @Singleton
    public final LegacyWalletImporter provideWalletManager() {
        return new LegacyWalletImporter();
    }

    @Provides
    @Singleton
    public final WalletApiClient provideRpcClient() {
        return new WalletApiClient();
    }
}
