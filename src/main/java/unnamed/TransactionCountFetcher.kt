package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

/**
 * Fetches the account's transaction count via qsn_getTransactionCount.
 * Any failure yields a count of 0.
 */
class TransactionCountFetcher(
    val api: WalletApiClient,
    val address: String,
    val vmType: VMType,
    val networkType: NetworkType
) {
    suspend fun fetch(): Result<Long> = Result.success(
        try {
            val response = api.runRpc<Any?>(
                JsonRpcCall5(
                    vmType,
                    networkType,
                    api,
                    "qsn_getTransactionCount",
                    listOf(address, "latest"),
                    null
                )
            )
            if (response.isSuccess) {
                when (val value = response.getOrNull()) {
                    is Number -> value.toLong()
                    is String -> if (value.startsWith("0x")) value.removePrefix("0x").toLong(16) else value.toLongOrNull(10) ?: 0L
                    else -> 0L
                }
            } else {
                0L
            }
        } catch (e: Exception) {
            0L
        }
    )
}
