/*
 * Loads the wallet's staking position over JSON-RPC. It tries a per-address stake query first and
 * a general staking-info query only when that fails. Both calls run on the IO dispatcher. The raw
 * amount strings are kept as returned and are also scaled by 18 decimals through the client. Two
 * flags record whether each amount is nonzero.
 */
package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.StakingInfo
import com.dalralia.wallet.data.models.VMType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Result

class StakingInfoFetcher(
    private val client: WalletApiClient,
    private val walletAddress: String,
    private val vmType: VMType,
    private val networkType: NetworkType
) {
    /**
     * Fails when both queries fail or the reply can't be read; a cancellation is passed on.
     */
    suspend fun fetch(): Result<StakingInfo> {
        return try {
            // Every field starts at zero, so a field missing from the reply counts as no stake or
            // no rewards.
            var staked = "0"
            var stakedFormatted = "0"
            var pending = "0"
            var pendingFormatted = "0"
            var apy = 0.0
            var hasAnyStake = false
            var hasAnyRewards = false

            val stakeInfo = withContext(Dispatchers.IO) {
                client.jsonRpcCall(
                    vmType = vmType,
                    network = networkType,
                    method = "qsn_getMyStake",
                    params = listOf(walletAddress)
                )
            }
            if (stakeInfo.isSuccess) {
                // isSuccess was checked just above. A NullPointerException from this line would
                // still be caught below and returned as a failure.
                val info = stakeInfo.getOrNull()!!
                // totalStaked is preferred over stakedAmount; for example, a reply holding only
                // stakedAmount "5" gives staked = "5".
                staked = info.get("totalStaked")?.asString ?: info.get("stakedAmount")?.asString ?: "0"
                pending = info.get("pendingRewards")?.asString ?: "0"
                // apr is read as text with the percent sign removed, so "12.5%" gives 12.5. If apr
                // is missing or not a number, apy is tried as a number, and otherwise the rate is
                // 0.0.
                apy = info.get("apr")?.asString?.replace("%", "")?.toDoubleOrNull() ?: info.get("apy")?.asDouble ?: 0.0
            } else {
                // Falls back to the general staking info when the stake query fails
                val nodeInfo = withContext(Dispatchers.IO) {
                    client.jsonRpcRequest(
                        vmType = vmType,
                        network = networkType,
                        method = "qsn_getStakingInfo",
                        params = listOf(walletAddress)
                    )
                }
                // If this call fails too, the fetch fails.
                val info = nodeInfo.getOrThrow()
                // A successful but null reply keeps all defaults, so the result is an empty stake
                // rather than an error.
                if (info != null) {
                    staked = info.get("stakedAmount")?.asString ?: "0"
                    pending = info.get("pendingRewards")?.asString ?: "0"
                    apy = info.get("apy")?.asDouble ?: 0.0
                }
            }

            // Only the exact texts "0" and "0.0" count as zero; any other text, such as "0.00",
            // sets the flag.
            hasAnyStake = staked != "0" && staked != "0.0"
            hasAnyRewards = pending != "0" && pending != "0.0"
            // Both amounts are formatted with 18 decimals, whichever query supplied them.
            stakedFormatted = client.formatUnits(18, staked)
            pendingFormatted = client.formatUnits(18, pending)

            Result.success(StakingInfo(
                staked = staked,
                stakedFormatted = stakedFormatted,
                pendingRewards = pending,
                pendingRewardsFormatted = pendingFormatted,
                apy = apy,
                hasAnyStake = hasAnyStake,
                hasAnyRewards = hasAnyRewards
            ))
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be caught first and rethrown;
            // otherwise cancellation would turn into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
