package com.dalralia.wallet.data.models

/** A native balance from qsn_getBalance: smallest units, the coin's symbol and decimals, and the display text. */
data class QsnBalanceResponse(
    val balance: String,
    val symbol: String,
    val decimals: Int,
    val formatted: String
)
