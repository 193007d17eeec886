/*
 * Pairs an optional contract address with an optional transaction hash; either may be null.
 */
package com.dalralia.wallet.data.models

data class ConnectResult(
    val contractAddress: String?,
    val txHash: String?
)
