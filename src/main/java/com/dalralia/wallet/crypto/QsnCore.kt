package com.dalralia.wallet.crypto

/**
 * Placeholder so WalletApiClient compiles on branch h-net: the real QsnCore comes from branch
 * h-crypto. Drop this file (this commit) when merging that one.
 */
object QsnCore {
    fun publicKeyFromPrivate(privateKeyHex: String): String = TODO("QsnCore comes from h-crypto")

    fun signEd25519(privateKeyHex: String, messageHashHex: String): String = TODO("QsnCore comes from h-crypto")

    fun signDilithium(privateKeyHex: String, messageHashHex: String): String = TODO("QsnCore comes from h-crypto")
}
