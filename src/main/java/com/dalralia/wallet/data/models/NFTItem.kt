/*
 * Serializable record of one NFT's token, image and collection details; optional fields default to
 * null, false or zero.
 */
package com.dalralia.wallet.data.models

import kotlinx.serialization.Serializable

@Serializable
data class NFTItem(
    val tokenId: String,
    val name: String,
    val description: String? = null,
    val image: String,
    val collectionAddress: String,
    val collectionName: String? = null,
    val collectionSymbol: String? = null,
    val isCreator: Boolean = false,
    val totalMinted: Long = 0
) {
    /**
     * Recomputed from tokenId alone on each access, so it ignores every other field.
     */
    val isEmptyCollection: Boolean get() = tokenId.isEmpty()
}
