/*
 * Holds one chain's details as loaded into the wallet state's chainInfo; gas price stays text.
 */
package com.dalralia.wallet.data.models

data class ChainInfo(
    val chainId: Int,
    val name: String,
    val symbol: String,
    val decimals: Int,
    val blockHeight: Long,
    val gasPrice: String
)
