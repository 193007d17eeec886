/*
 * Imports a wallet from a recovery phrase and reports the outcome through the view model's state
 * flow. The state is first set to loading. The result of importWallet then takes one of two paths.
 * On success, the keys go to secureStorage, the password is kept as the session password, and the
 * wallet is marked present and unlocked. On failure, only the error message is written. After a
 * success, onComplete runs, then the address request starts and the refresh job restarts, so the
 * callback runs after the unlocked state is set. A failed import result is turned into state
 * rather than thrown.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update

/**
 * Suspends on importWallet, so it must be called from a coroutine. The password reaches storage
 * and the session only on success, and onComplete is not called when the import fails.
 */
suspend fun importWalletFromMnemonic(
    model: WalletViewModel,
    mnemonicPhrase: String,
    password: String,
    onComplete: () -> Unit
) {
                            // Flag the import as running and drop any earlier error before calling
                            // the wallet manager.
                            model.mutableState.update { it.copy(isLoading = true, error = null) }

                            // The password is not passed to importWallet; it is first used after a
                            // successful result.
                            val result = model.walletManager.importWallet(mnemonicPhrase, "")

                            // The saved mnemonic falls back to the phrase the user typed when the
                            // import result carries none.
                            result.fold(
                                onSuccess = { imported ->
                                    model.secureStorage.saveWallet(
                                        address = imported.address,
                                        privateKey = imported.privateKey,
                                        mnemonic = imported.mnemonic ?: mnemonicPhrase,
                                        password = password,
                                        quantumKey = imported.quantumSecretKey,
                                        quantumPublicKey = imported.quantumPublicKey
                                    )
                                    model.sessionPassword = password

                                    model.mutableState.update {
                                        // Unlock and mark the wallet created before onComplete, so
                                        // the caller sees the finished state. Address and refresh
                                        // work starts only after that.
                                        it.copy(
                                            isLoading = false,
                                            isLocked = false,
                                            hasWallet = true,
                                            address = imported.address
                                        )
                                    }
                                    onComplete()
                                    model.startAddressRequest()
                                    model.restartRefreshJob()
                                },
                                onFailure = { error ->
                                    model.mutableState.update {
                                        // On failure only isCreating and error change. Lock and
                                        // creation flags keep their earlier values, and error may
                                        // be null if the exception has no message.
                                        it.copy(
                                            isLoading = false,
                                            error = error.message
                                        )
                                    }
                                }
                            )
}
