/*
 * Holds a wallet's address and private key; the mnemonic, EVM address and quantum keys are
 * optional and default to null.
 */
package com.dalralia.wallet.data.models

data class WalletData(
    val address: String,
    val privateKey: String,
    val mnemonic: String? = null,
    val evmAddress: String? = null,
    val quantumSecretKey: String? = null,
    val quantumPublicKey: String? = null
)
