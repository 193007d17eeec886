/*
 * Describes one transaction as a serializable value, with amounts and fees kept as strings beside
 * their formatted text.
 */
package com.dalralia.wallet.data.models

import kotlinx.serialization.Serializable

/**
 * Without explicit values, a record is a pending send with nonce zero and no timestamp or block.
 */
@Serializable
data class Transaction(
    val hash: String,
    val from: String,
    val to: String,
    val value: String,
    val valueFormatted: String = "",
    val gasUsed: String? = null,
    val fee: String? = null,
    val feeFormatted: String? = null,
    val nonce: Int = 0,
    val timestamp: Long? = null,
    val blockNumber: Long? = null,
    val status: TransactionStatus = TransactionStatus.PENDING,
    val type: TransactionType = TransactionType.SEND,
)
