/*
 * Serializable value for one validator; address, name and stake must be given, while the other
 * fields fall back to the defaults shown.
 */
package com.dalralia.wallet.data.models

import kotlinx.serialization.Serializable

/**
 * When decoding, defaulted fields may be absent from the input.
 */
@Serializable
data class Validator(
    val address: String,
    val name: String,
    val stake: String,
    val stakeFormatted: String    = "",
    val commission: Double        = 0.0,
    val uptime: Double            = 100.0,
    val delegators: Int           = 0,
    val isActive: Boolean         = true,
    val votingPower: Double       = 0.0
)
