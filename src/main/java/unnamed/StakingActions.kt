/*
 * Turns a staking dialog's button press into a signed RPC request and feeds the outcome back into
 * the wallet state. StakingActions is the click handler. It reads the typed amount, closes the
 * dialog, then launches sendStakingTransaction on the view model's scope, and on success reloads
 * the staking data and the balance. sendStakingTransaction gathers the address, session password,
 * keys, chain id and nonce, builds the signed text, signs it and posts it with callRpc. It returns
 * the transaction hash or a failure.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import kotlin.Result

/** Texts of the staking dialog buttons (DialogControlContent cases 3-6). */
object StakingButtonLabels {
    @JvmField val stakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.stake)) }
    @JvmField val unstakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.unstake)) }
    @JvmField val claimLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.claim)) }
    @JvmField val restakeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.restake)) }
}

/**
 * A staking dialog's button (ops 2 stake, 3 unstake, 5 claim, 6 restake): closes the dialog and
 * clears its amount, then, given the view model, sends the signed request and reloads the stake
 * and the balance; a failure shows as the state's error.
 */
class StakingActions @JvmOverloads constructor(
    private val showDialog: MutableState<Boolean>,
    private val amountText: MutableState<String>,
    private val op: Int,
    private val viewModel: WalletViewModel? = null,
) : () -> Unit {
    override fun invoke() {
        // The amount is read before the field is cleared. In the reverse order the request would
        // carry an empty string, which BigDecimal rejects as an invalid amount.
        val amount = amountText.value
        showDialog.value = false
        amountText.value = ""
        // Without a view model, as in the three-argument constructor, the press only closes the
        // dialog and clears the amount.
        val viewModel = viewModel ?: return
        viewModel.viewModelScope.launch {
            val result = sendStakingTransaction(viewModel, op, amount)
            // error is overwritten on every result. A success sets it to null, clearing any older
            // error, and a failure with no message falls back to its toString.
            viewModel.mutableState.update { it.copy(error = result.exceptionOrNull()?.let { e -> e.message ?: e.toString() }) }
            if (result.isSuccess) {
                // The reload runs only after a success, and in this order, because both calls run
                // in this one coroutine.
                loadStakingData(viewModel)
                viewModel.startAddressRequest()
            }
        }
    }
}

/**
 * Signs and sends one staking request as the transfers are sent (transferTransactionSender): the
 * text "STAKE|UNSTAKE|RESTAKE:from:validator:amount:nonce:chainId" or
 * "CLAIM_REWARDS:from:amount:nonce:chainId" is signed (Keccak-256) with the Ed25519 key and, when
 * the wallet has one, the Dilithium key. No validator is chosen, so the node picks it. Stake and
 * unstake take the typed amount (18 decimals); claim and restake all pending rewards.
 */
suspend fun sendStakingTransaction(viewModel: WalletViewModel, op: Int, amountText: String): Result<String> {
    return try {
        val state = viewModel.state.value
        val vmType = state.activeVM
        val networkType = state.activeNetwork
        val client = viewModel.rpcClient
        val from = state.address ?: throw IllegalStateException("No wallet")
        // Both checks throw inside the try, so a missing address or a locked wallet becomes a
        // failed Result rather than a crash.
        val password = viewModel.sessionPassword ?: throw IllegalStateException("Wallet is locked")
        // As the send paths do: "1.5" gives 1500000000000000000; a non-number is an invalid amount.
        val amount = if (op >= 5) state.stakingInfo?.pendingRewards ?: "0" else try {
            // toBigInteger drops any fraction left after scaling. For example,
            // "0.0000000000000000001" scales to 0.1 and is sent as 0.
            BigDecimal(amountText).multiply(BigDecimal.TEN.pow(18)).toBigInteger().toString()
        } catch (e: NumberFormatException) {
            throw Exception("Invalid amount")
        }
        // getOrThrow turns a failed key read into an exception that the catch below returns. The
        // quantum secret uses getOrNull, so its absence only skips the Dilithium signature.
        val privateKey = viewModel.secureStorage.readPrivateKey(password).getOrThrow() as String
        val quantumSecretKey = viewModel.secureStorage.readQuantumSecret(password).getOrNull() as String?
        val quantumPublicKey = viewModel.secureStorage.getQuantumPublicKey()
        val chainId = Networks.getConfig(vmType, networkType).chainId
        // The nonce is fetched for each request. getOrThrow ends the attempt before anything is
        // signed if the lookup fails.
        val nonce = client.getNonce(from, vmType, networkType).getOrThrow()
        val validator = ""
        // Any op other than 2, 3 or 5 falls through to restake. The fields are colon-joined in the
        // same order that the params map below carries them.
        val (method, message) = when (op) {
            2 -> "qsn_stake" to "STAKE:$from:$validator:$amount:$nonce:$chainId"
            3 -> "qsn_unstake" to "UNSTAKE:$from:$validator:$amount:$nonce:$chainId"
            5 -> "qsn_claimRewards" to "CLAIM_REWARDS:$from:$amount:$nonce:$chainId"
            else -> "qsn_restake" to "RESTAKE:$from:$validator:$amount:$nonce:$chainId"
        }

        val (signature, publicKey) = client.signEd25519Message(message, privateKey)
        val params = mutableMapOf(
            "from" to from, "amount" to amount, "nonce" to nonce, "chainId" to chainId,
            "signature" to signature, "publicKey" to publicKey,
        )
        // Claim carries no validator, matching its signed text, which has no validator field.
        if (op != 5) params["validator"] = validator
        if (!quantumSecretKey.isNullOrEmpty() && !quantumPublicKey.isNullOrEmpty()) {
            // If Dilithium signing fails, the quantum fields are left out and the request goes out
            // with the Ed25519 signature alone.
            client.signDilithiumMessage(message, quantumSecretKey).onSuccess {
                params["quantumSignature"] = it
                params["quantumPublicKey"] = quantumPublicKey
            }
        }

        // callRpc runs on the IO dispatcher. The params map is wrapped in a one-element list as
        // the request's parameter array.
        val result = withContext(Dispatchers.IO) { client.callRpc(vmType, networkType, method, listOf(params)) }
        // A transport failure returns at once as the Result from callRpc.
        val json = result.getOrElse { return Result.failure(it) }
        // Either txHash or hash is accepted. A success needs both success set to true and a hash;
        // otherwise the node's error text, or "Transaction failed", becomes the failure.
        val txHash = json["txHash"]?.asString ?: json["hash"]?.asString
        if (json["success"]?.asBoolean == true && txHash != null) {
            Result.success(txHash)
        } else {
            Result.failure(Exception(json["error"]?.asString ?: "Transaction failed"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
