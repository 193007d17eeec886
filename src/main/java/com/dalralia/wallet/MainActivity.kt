package com.dalralia.wallet

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalralia.wallet.di.AppModule
import com.dalralia.wallet.ui.WalletViewModel
import unnamed.MainSurfaceLambda

class MainActivity : FragmentActivity() {

    /** Built from AppModule's providers (Hilt does not run in this build). */
    val viewModel: WalletViewModel by viewModels {
        viewModelFactory {
            initializer {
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
    }
}
