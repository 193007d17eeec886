/*
 * Loads one page of transactions for an address over JSON-RPC and converts each returned entry
 * into a Transaction. fetch makes the list call on the IO dispatcher and maps the array through
 * parseEntry. For an entry that has a hash but lacks block number or timestamp, parseEntry first
 * asks for the full transaction by hash, then hands the object to repository.parseTransaction.
 * Every return path of fetch yields Result.success, so failures show up as an empty list or as
 * dropped entries.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

class AddressTransactionsFetcher(
    private val repository: WalletApiClient,
    private val address: String,
    private val page:Int,
    private val vmType: VMType,
    private val networkType: NetworkType
) {


    suspend fun fetch(): Result<List<Transaction>> {
        // Positional RPC parameters are the address, the page number and a fixed 0.
        val params = listOf(address,page, 0)
        val response = try {
            withContext(Dispatchers.IO) {
                repository.jsonRpc(vmType, networkType, "qsn_getAddressTransactions", params)
            }
        } catch (e: Exception) {
            // A thrown call here, or a failed Result on the next line, returns an empty success
            // list, so callers see the same value as for an empty page.
            return Result.success(emptyList())
        }
        val r = response.getOrNull() ?: return Result.success(emptyList())
        // A non-array result makes the cast throw and returns an empty list, while a single bad
        // entry is dropped on its own, either by throwing or by parseEntry returning null.
        val transactions = try {
            (r as JsonArray).mapNotNull { x ->
                try {
                    parseEntry(x)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            return Result.success(emptyList())
        }
        return Result.success(transactions)
    }

    /** Busca os detalhes pelo hash quando faltam bloco ou timestamp e converte a entrada em Transaction. */
    private suspend fun parseEntry(x: JsonElement): Transaction? {
        if (x !is JsonObject) return null
        var details: JsonObject = x.asJsonObject
        val hash = hashOf(details)
        // The extra lookup runs once per incomplete entry, one after another, so a page of N
        // incomplete entries costs N more calls.
        if (hash != null && !hasBlockInfo(details)) {
            val response = try {
                withContext(Dispatchers.IO) {
                    repository.jsonRpc(vmType, networkType, "qsn_getTransactionByHash", listOf(hash))
                }
            } catch (e: Exception) {
                null
            }
            (response?.getOrNull() as? JsonObject)?.let { details = it }
        }
        return repository.parseTransaction(details, address)
    }

    /**
     * Prefers "hash" and falls back to "transactionHash"; if asString throws on a non-primitive
     * value, fetch drops that entry.
     */
    private fun hashOf(x: JsonObject): String? =
        x.get("hash")?.asString ?: x.get("transactionHash")?.asString

    /**
     * Both keys must be present and not JsonNull; for example, a set blockNumber with a null
     * timestamp returns false.
     */
    private fun hasBlockInfo(x: JsonObject): Boolean {
        val number = x.get("blockNumber") ?: return false
        if (number is JsonNull) return false
        val timestamp = x.get("timestamp") ?: return false
        return timestamp !is JsonNull
    }
}
