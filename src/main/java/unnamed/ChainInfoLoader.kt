/*
 * Fetches chain metadata through a qsn_chainInfo JSON-RPC call and wraps the outcome in a Result.
 * Missing response fields fall back to the static network config, except block height and gas
 * price, which default to zero and "0". Exceptions from the call or from parsing become failures.
 */
package unnamed

import com.dalralia.wallet.data.models.ChainInfo
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.VMType
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

// Loads chain info from the API and returns a populated ChainInfo object,
// falling back to the network's static config for missing fields.
class ChainInfoLoader(
    private val client: WalletApiClient,
    private val vmType: VMType,
    private val networkType: NetworkType
) {

    suspend fun load(): Result<ChainInfo> = try {
        // The RPC runs on Dispatchers.IO, whatever dispatcher calls load.
        val response = withContext(Dispatchers.IO) {
            client.jsonRpc(
                vmType    ,
                networkType, "qsn_chainInfo", emptyList()
            )
        }

        if (response.isSuccess) {
            // A successful payload that is not a JsonObject throws ClassCastException here, which
            // the catch below turns into a failure.
            val json = response.getOrNull() as JsonObject
            val config = Networks.getConfig(vmType, networkType)
            Result.success(
                ChainInfo(
                    chainId = json.get("chainId")?.asInt ?: config.chainId,
                    name = json.get("networkName")?.asString ?: config.name,
                    symbol = json.get("symbol")?.asString ?: config.symbol,
                    decimals = json.get("decimals")?.asInt ?: config.decimals,
                    blockHeight = json.get("blockHeight")?.asLong ?: 0L,
                    gasPrice = json.get("gasPrice")?.asString ?: "0"
                )
            )
        } else {
            // A failed Result always holds an exception, so the client's own error is passed on.
            Result.failure(response.exceptionOrNull()!!)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
