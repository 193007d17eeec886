/*
 * Serializable settings for one network (RPC endpoint, chain id, currency symbol and explorer),
 * defaulting to 18 decimals and "live" status.
 */
package com.dalralia.wallet.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NetworkConfig(
    val rpc: String,
    val chainId: Int,
    val name: String,
    val symbol: String,
    val decimals: Int = 18,
    val explorer: String,
    val faucet: String? = null,
    val status: String = "live"
)
