/*
 * Three storage checks over CipherHelper: a wallet check run through WalletAddressCheck on IO, the
 * saved name under wallet_name, and whether the encrypted private key entry exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The restore steps RestoreWalletCoroutine runs on the IO dispatcher, called there by plain name.

@Suppress("UNCHECKED_CAST")
suspend fun hasStoredWallet(storage: CipherHelper): Boolean =
    withContext(Dispatchers.IO, WalletAddressCheck(storage, null) as suspend CoroutineScope.() -> Boolean)

/**
 * Null when no name was saved.
 */
fun storedWalletName(storage: CipherHelper): String? =
    CipherHelper.getPreferences(storage).getString("wallet_name", null)

fun hasStoredPrivateKey(storage: CipherHelper): Boolean =
    CipherHelper.getPreferences(storage).contains(CipherHelper.ENCRYPTED_PRIVATE_KEY)
