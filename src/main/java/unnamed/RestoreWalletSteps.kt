package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The restore steps RestoreWalletCoroutine runs on the IO dispatcher, called there by plain name.

@Suppress("UNCHECKED_CAST")
suspend fun WalletAddressCheck(preferences: CipherHelper): Boolean =
    withContext(Dispatchers.IO, WalletAddressCheck(preferences, null) as suspend CoroutineScope.() -> Boolean)

fun WalletNameFetch(preferences: CipherHelper): String? =
    CipherHelper.getPreferences(preferences).getString("wallet_name", null)

fun KeyExistenceChecker(preferences: CipherHelper): Boolean =
    CipherHelper.getPreferences(preferences).contains(CipherHelper.ENCRYPTED_PRIVATE_KEY)
