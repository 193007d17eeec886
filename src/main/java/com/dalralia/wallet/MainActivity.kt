/*
 * Hosts the wallet's screen tree and its one WalletViewModel, which the activity builds from
 * AppModule's providers. On a fresh start it reads a VIEW intent's link into an ApiRequest. It
 * stores that request as the pending deep link and hands it to ConnectRequestHandler on the view
 * model's scope. Stopping the activity locks the wallet, and useLanguage lets the composed content
 * switch the locale of the resources.
 */
package com.dalralia.wallet

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalralia.wallet.di.AppModule
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.launch
import unnamed.ApiRequest
import unnamed.ConnectRequestHandler
import unnamed.MainSurfaceLambda
import java.util.Locale

class MainActivity : FragmentActivity() {

    /** Built from AppModule's providers (Hilt does not run in this build). */
    val viewModel: WalletViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The initializer runs only when no view model exists yet for this activity's
                // store, so after a rotation the module's providers are not called again.
                val module = AppModule.INSTANCE
                WalletViewModel(
                    module.provideSecureStorage(applicationContext),
                    module.provideBiometricHelper(applicationContext),
                    module.provideWalletManager(),
                    module.provideRpcClient(),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainSurfaceLambda(this).invoke() }
        // Only a fresh start reads the link; a recreated activity has a non-null bundle, so the
        // same request is not brought in twice.
        if (savedInstanceState == null) openRequest(intent)
    }

    /** Leaving the app locks the wallet; a configuration change does not leave it. */
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations) viewModel.lock()
    }

    /** A dApp request link, dalralia://request?id=<id>&origin=<bridge URL>: the request comes in for approval. */
    private fun openRequest(intent: Intent?) {
        // An intent that is not ACTION_VIEW, or that carries no data, returns without a request.
        val uri = intent?.data?.takeIf { intent.action == Intent.ACTION_VIEW } ?: return
        // Both origin and id must be present; a link lacking either returns here and leaves
        // pendingDeepLink as it was.
        val request = ApiRequest(uri.getQueryParameter("origin") ?: return, uri.getQueryParameter("id") ?: return)
        viewModel.pendingDeepLink = request
        // Runs on the view model's scope, not the activity's, so the handling carries on through a
        // configuration change.
        viewModel.viewModelScope.launch { ConnectRequestHandler(viewModel, request).handle() }
    }

    /** Puts the activity's resources in [language] ("en": values, "ru": values-ru); returns their configuration. */
    fun useLanguage(language: String): Configuration {
        val locale = Locale(language)
        // Setting the JVM default as well makes locale-dependent formatting follow the chosen
        // language, not just resource lookups.
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return configuration
    }
}
