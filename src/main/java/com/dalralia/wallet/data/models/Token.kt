/*
 * Describes one token and its balance as a serializable value.
 */
package com.dalralia.wallet.data.models

import kotlinx.serialization.Serializable

/**
 * Only address, symbol and name must be given; every other field has a default.
 */
@Serializable
data class Token(
    val address: String,
    val symbol: String,
    val name: String,
    val decimals: Int = 18,
    val balance: String = "0",
    val balanceFormatted: String = "0",
    val iconUrl: String? = null,
    val isNative: Boolean = false,
)
