/*
 * Runs a token transfer as a plain suspend function. It checks for an address and session
 * password, then raises isLoading and reads the keys from secure storage. It scales the amount by
 * the token's decimals and calls sendTokenTransaction. Every exit after isLoading is raised lowers
 * it again. Failures also store a message in error, and onResult gets a Result in each case.
 * Success also calls startAddressRequest.
 */
package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.flow.update
import kotlin.Result

import java.math.BigDecimal

// Sends a token transfer and reports the outcome through onResult.
class SendTokenAction(
    private val viewModel: WalletViewModel,
    private val amountText: String,
    private val onResult: (Result<String>) -> Unit,
    private val tokenAddressText: String,
    private val toAddress: String
) {
    public suspend operator fun invoke() {
        // Nothing to do without an address and a session password
        val currentState = viewModel.mutableState.value
        val address = currentState.address
        if (address == null) return

        val sessionPassword = viewModel.sessionPassword
        // Neither early return calls onResult, so a caller waiting on it hears nothing.
        if (sessionPassword == null) return

        // sets isLoading = true
        viewModel.mutableState.update { state ->
            state.copy(isLoading = true)
        }

        val secureStorage = viewModel.secureStorage

        val privateKey: String
        // A failed key read ends the send before any other storage call is made.
        val privateKeyResult = secureStorage.readPrivateKey(sessionPassword)
        val keyError = privateKeyResult.exceptionOrNull()
        // Each failure branch clears sending and records the error before calling onResult.
        if (keyError != null) {
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    error = keyError.message
                )
            }
            onResult(Result.failure(keyError))
            return
        }
        privateKey = privateKeyResult.getOrThrow() as String

        // a failed lookup leaves the quantumSecretKey null
        val quantumSecretKey: String?
        val quantumSecretResult = secureStorage.readQuantumSecret(sessionPassword)
        quantumSecretKey = quantumSecretResult.getOrNull() as String?

        val quantumPublicKey = secureStorage.getQuantumPublicKey()

        // The state is read again after the storage calls, so the token list and decimals are
        // current.
        val finalState = viewModel.mutableState.value

        // unknown tokens fall back to 18 decimals
        val decimals = finalState.tokens.find { it.address == tokenAddressText }?.decimals ?: 18

        // amount converted to the token's smallest unit
        val value: String
        try {
            val amountBig = BigDecimal(amountText)
            // Example: "1.5" with 6 decimals gives 1.5 × 10^6 = 1500000.
            val decimalsBig = BigDecimal.TEN.pow(decimals)
            val scaledAmount = amountBig.multiply(decimalsBig)
            // toBigInteger drops any fraction finer than the smallest unit, e.g. "0.0000001" with
            // 6 decimals becomes 0.
            val bigInt = scaledAmount.toBigInteger()
            value = bigInt.toString()
        } catch (ex: Exception) {
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    error = "Invalid amount"
                )
            }
            onResult(Result.failure(ex))
            return
        }

        // VM and network are read just before sending, so a switch made during the key reads is
        // the one used.
        val activeVM = viewModel.mutableState.value.activeVM

        val activeNetwork = viewModel.mutableState.value.activeNetwork

        // The result is a Result, so a failed send arrives here as a value, not as a thrown
        // exception.
        val result = sendTokenTransaction(
            activeVM,
            activeNetwork,
            viewModel.rpcClient,
            address,
            tokenAddressText,
            toAddress,
            value,
            privateKey,
            quantumSecretKey,
            quantumPublicKey
        )

        val err = result.exceptionOrNull()
        if (err == null) {
            // update state to not sending, refresh info
            viewModel.mutableState.update { state ->
                state.copy(isLoading = false)
            }
            // Address data is reloaded only after a successful send.
            viewModel.startAddressRequest()
            // getOrThrow cannot throw here because err is null.
            onResult(Result.success(result.getOrThrow()))
        } else {
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    error = err.message
                )
            }
            onResult(Result.failure(err))
        }
    }
}
