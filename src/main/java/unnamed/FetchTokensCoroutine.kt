/*
 * Fetches the token list for one address through an RPC call and turns each JSON entry into a
 * Token. The call result is expected to be a JSON array. Each object in it is read with fallback
 * keys and defaults, and an entry that cannot be read is dropped instead of failing the whole
 * list. The constructor fixes the address, VM type and network type, so one instance serves one
 * address on one network and can be invoked repeatedly.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Token
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlin.Result

class FetchTokensCoroutine(
    private val tokenRepository: WalletApiClient,
    private val address: String,
    private val vmType: VMType,
    private val networkType: NetworkType
) {

    // A failed request or an unexpected response yields an empty list instead of a failure.
    suspend operator fun invoke(): Result<List<Token>> {
        return try {
            // The call runs on Dispatchers.IO so the caller's dispatcher is not blocked while it
            // waits.
            val tokensResult = withContext(Dispatchers.IO) {
                tokenRepository.rpcCall(vmType, networkType, "qsn_getAddressTokens", listOf(address))
            }

            // A failed call returns from invoke at once with an empty list. A successful result
            // that is not a JsonArray throws ClassCastException here, and the outer catch turns
            // that into an empty list too.
            val rawTokens = tokensResult.getOrElse { return Result.success(emptyList()) } as JsonArray
            val tokens = mutableListOf<Token>()

            for (tokenElement in rawTokens) {
                // Entries that are not objects or fail to parse are skipped
                val token = try {
                    // Here continue leaves the try expression and moves on to the next element, so
                    // a non-object entry adds nothing.
                    val tokenObj = tokenElement as? JsonObject ?: continue
                    // Missing decimals default to 18. A decimals value that is present but not an
                    // integer makes int throw, and the catch below drops that entry.
                    val decimals = tokenObj["decimals"]?.jsonPrimitive?.int ?: 18

                    val rawBalance = tokenObj["balance"]?.jsonPrimitive?.contentOrNull ?: "0"

                    // A formatted balance sent in the entry is used as is. Only when it is absent
                    // is one computed from decimals and the raw balance, for example 18 and "0"
                    // when both keys are missing.
                    val balanceFormatted = tokenObj["balanceFormatted"]?.jsonPrimitive?.contentOrNull
                        ?: tokenRepository.formatUnits(decimals, rawBalance)

                    // Each field tries its primary key, then an alternate one, then an empty
                    // string; the icon alone may stay null.
                    Token(
                        address = tokenObj["tokenAddress"]?.jsonPrimitive?.contentOrNull
                            ?: tokenObj["address"]?.jsonPrimitive?.contentOrNull
                            ?: "",
                        symbol = tokenObj["symbol"]?.jsonPrimitive?.contentOrNull
                            ?: tokenObj["tokenSymbol"]?.jsonPrimitive?.contentOrNull
                            ?: "",
                        name = tokenObj["name"]?.jsonPrimitive?.contentOrNull
                            ?: tokenObj["tokenName"]?.jsonPrimitive?.contentOrNull
                            ?: "",
                        decimals = decimals,
                        balance = rawBalance,
                        balanceFormatted = balanceFormatted,
                        iconUrl = tokenObj["iconUri"]?.jsonPrimitive?.contentOrNull
                            ?: tokenObj["iconHttp"]?.jsonPrimitive?.contentOrNull
                    )
                } catch (e: Exception) {
                    null
                }
                if (token != null) {
                    tokens.add(token)
                }
            }

            Result.success(tokens)
        } catch (e: Exception) {
            // Any other exception, including one thrown by rpcCall, also ends in success with an
            // empty list.
            Result.success(emptyList())
        }
    }
}
