/*
 * Fetches the NFTs owned by an address through a JSON-RPC array call and maps each returned
 * element to an NFTItem. The call goes through repository.runRpc with a JsonRpcArrayCall built
 * from the VM type, the network type and the repository itself. Elements that fail to parse are
 * dropped one by one. An RPC failure or a thrown exception yields an empty list, and every return
 * path wraps its list in Result.success.
 */
package unnamed

import com.dalralia.wallet.data.models.NFTItem
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import com.google.gson.JsonArray
import kotlin.Result

class FetchNftsCoroutine(
    private val repository: WalletApiClient,
    private val owner: String,
    private val vmType: VMType,
    private val networkType: NetworkType
) {
    suspend fun invoke(): Result<List<NFTItem>> {
        return try {
            // Params: owner address + pagination limit
            val parameters = listOf(owner, 100)
            
            // Both outcomes are folded into a success, so a failed RPC becomes an empty list
            // instead of a failure Result.
            repository.runRpc<JsonArray>(JsonRpcArrayCall(vmType, networkType, repository, "qsn_getNFTsByOwner", parameters, null)).fold(
                onSuccess = { items ->
                    val nftList = items.mapNotNull { element ->
                        try {
                            // An element that is not an object, or a field holding the wrong JSON
                            // type, throws here or below and the element is skipped.
                            val nftObj = element.asJsonObject
                            
                            // Try standard metadata inside JSON
                            val metadata = nftObj.getAsJsonObject("metadata")
                            // A missing or JSON-null tokenId becomes an empty string.
                            val tokenId = nftObj.get("tokenId")?.let { if (!it.isJsonNull) it.asString else "" } ?: ""
                            
                            // The image is taken from the metadata first, then from
                            // collectionIconHttp, then from collectionIconUri, else it is empty.
                            var imageUrl = metadata?.get("image")?.asString 
                                ?: nftObj.get("collectionIconHttp")?.asString 
                                ?: nftObj.get("collectionIconUri")?.asString 
                                ?: ""
                                
                            // The name falls back from the metadata name to collectionName and
                            // then to the literal NFT, while the description stays null without
                            // metadata.
                            var name = metadata?.get("name")?.asString ?: nftObj.get("collectionName")?.asString ?: "NFT"
                            var desc = metadata?.get("description")?.asString
                            
                            // Handle IPFS fallback
                            // If we still have an ipfs uri in the imageUrl, swap it to a public gateway as fallback
                            if (imageUrl.startsWith("ipfs://")) {
                                imageUrl = "https://gateway.pinata.cloud/ipfs/" + imageUrl.removePrefix("ipfs://")
                            }

                            NFTItem(
                                tokenId = tokenId,
                                name = name,
                                description = desc,
                                image = imageUrl,
                                collectionAddress = nftObj.get("collection")?.asString ?: "",
                                collectionName = nftObj.get("collectionName")?.asString,
                                collectionSymbol = nftObj.get("collectionSymbol")?.asString,
                                isCreator = nftObj.get("isCreator")?.asBoolean ?: false,
                                totalMinted = nftObj.get("totalMinted")?.asLong ?: 0L
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                    Result.success(nftList)
                },
                onFailure = { Result.success(emptyList()) } // Soft-fail for NFTs
            )
        } catch (e: Exception) {
            // This catches exceptions from building or running the call itself, not from single
            // elements.
            Result.success(emptyList())
        }
    }
}
