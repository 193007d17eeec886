/*
 * Fetches the active validator set over JSON-RPC on the IO dispatcher and maps each entry to a
 * Validator. The node may list plain address strings, which get placeholder statistics, or
 * objects, whose missing fields get defaults. Entries that are neither, or that throw while being
 * read, are dropped. A failed call or any other exception yields a failed Result.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Validator
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

/**
 * Get active validators list
 */
    suspend fun getActiveValidators(
        client: WalletApiClient,
        vmType: VMType,
        networkType: NetworkType
    ): Result<List<Validator>> = try {
        val response = withContext(Dispatchers.IO) {
            client.runRpc<JsonObject>(JsonRpcCall(vmType, networkType, client, "qsn_getActiveValidators", emptyList<Any?>(), null))
        }
        val error = response.exceptionOrNull()
        if (error != null) {
            Result.failure(error)
        } else {
            val obj = response.getOrThrow()

            // A missing field gives an empty list, while a present non-array value makes the cast
            // throw and the whole call fail.
            val arr = obj.get("activeValidators") as JsonArray? ?: JsonArray()

            val validators = mutableListOf<Validator>()

            for (elem in arr) {
                // Entries that fail to parse are skipped
                val validator: Validator? = try {
                    if (elem.isJsonPrimitive) {
                        // If node returned a plain address
                        val addr = elem.asString
                        // Addresses longer than 12 characters are shortened to their first 6 and
                        // last 4 characters; for example, 0x1234567890abcdef becomes
                        // 0x1234...cdef.
                        val addrShort = if (addr.length > 12) addr.take(6) + "..." + addr.takeLast(4) else addr
                        Validator(
                            address = addr,
                            name = "Validator $addrShort",
                            stake = "0",
                            stakeFormatted = "0",
                            commission = 10.0,
                            uptime = 100.0,
                            delegators = 0,
                            isActive = true,
                            votingPower = 0.0
                        )
                    } else if (elem.isJsonObject) {
                        // Otherwise try to parse object
                        val v = elem.asJsonObject

                        val stakeRaw = v.get("stake")?.asString ?: "0"
                        val addr = v.get("address")?.asString ?: ""

                        // The name falls back to description, then to a shortened address, or to
                        // plain Validator when the address has 12 characters or fewer, including
                        // an empty one.
                        val name = v.get("name")?.asString
                            ?: v.get("description")?.asString
                            ?: if (addr.length > 12) "Validator ${addr.take(6)}...${addr.takeLast(4)}" else "Validator"

                        // Without stakeFormatted, the raw stake is formatted by client.formatUnits
                        // with 18 as the decimals argument.
                        val stakeFormatted = v.get("stakeFormatted")?.asString
                            ?: client.formatUnits(18, stakeRaw)

                        val commission = v.get("commission")?.asDouble ?: 10.0
                        val uptime = v.get("uptime")?.asDouble ?: 100.0
                        val delegators = v.get("delegators")?.asInt ?: 0

                        // An explicit active field wins over status. A JSON null in this or any
                        // other field is a JsonNull rather than a Kotlin null, so converting it
                        // throws and the entry is dropped.
                        val isActive = if (v.get("active") != null) {
                            v.get("active").asBoolean
                        } else {
                            // Проверяем по статусу, если поле active отсутствует
                            val statusStr = v.get("status")?.asString
                            // The status match is a case-sensitive substring test for Active, and
                            // a missing status counts as active.
                            statusStr?.contains("Active") ?: true // По умолчанию считаем активным
                        }

                        val votingPower = v.get("votingPower")?.asDouble ?: 0.0

                        Validator(
                            address = addr,
                            name = name,
                            stake = stakeRaw,
                            stakeFormatted = stakeFormatted,
                            commission = commission,
                            uptime = uptime,
                            delegators = delegators,
                            isActive = isActive,
                            votingPower = votingPower
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (validator != null) {
                    // Validators keep the order the node returned them in.
                    validators += validator
                }
            }

            Result.success(validators)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
