/*
 * fetch sends one JSON-RPC call through api.runRpc with the address and "latest", then turns the
 * untyped reply into a Long. Every error path returns Result.failure early, so the outer
 * Result.success only ever wraps a parsed count.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

/**
 * Fetches the account's transaction count via qsn_getTransactionCount.
 * A failed request or a reply that is no count comes back as a failure.
 */
class TransactionCountFetcher(
    val api: WalletApiClient,
    val address: String,
    val vmType: VMType,
    val networkType: NetworkType
) {
    suspend fun fetch(): Result<Long> {
        return Result.success(
        try {
            val response = api.runRpc<Any?>(
                JsonRpcUntypedCall(
                    vmType,
                    networkType,
                    api,
                    "qsn_getTransactionCount",
                    listOf(address, "latest"),
                    null
                )
            )
            if (response.isSuccess) {
                // Examples: "0x1a" gives 26, "42" gives 42, and a Double is truncated by toLong. A
                // malformed string throws NumberFormatException, which the catch below turns into
                // a failure.
                when (val value = response.getOrNull()) {
                    is Number -> value.toLong()
                    is String -> if (value.startsWith("0x")) value.removePrefix("0x").toLong(16) else value.toLong(10)
                    else -> return Result.failure(Exception("Bad transaction count: $value"))
                }
            } else {
                return Result.failure(response.exceptionOrNull()!!)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not swallowed as an ordinary failure by the
            // Exception catch.
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
    )
    }
}
