/*
 * Written as an explicit coroutine state machine. Each storage or network call is started with
 * this object as its continuation. If the call returns COROUTINE_SUSPENDED, the method returns
 * that, and it is entered again later with the call's result and the saved label. Fields carry the
 * sender address, password and keys across those re-entries. The shared isLoading flag in
 * viewModel.mutableState is raised once the checks pass and lowered on every later exit.
 * onComplete then gets a Result with the transaction string or the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.createFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends a transaction from the open wallet. It reads the Ed25519 key and the Dilithium key pair from
 * secure storage, scales the amount and sends it (transferTransactionSender), then reports the outcome through onComplete.
 * Labels 1 to 4 record which call is being resumed.
 */
class SendCoinSuspend(
    val viewModel: WalletViewModel,
    val amount: String,
    val onComplete: Function1<Any?, Any?>,
    val toAddress: String,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds 0 before the first run, then the number of the call in flight. Any other value on
     * entry is rejected.
     */
    var label = 0
    var fromAddress: String? = null
    var password: String? = null
    var privateKey: String? = null
    var quantumSecretKey: String? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = this.label
        // At a fresh start this is overwritten by the first call's result before any stage reads
        // it.
        var outcome: Any? = result.getOrNull()

        when (step) {
            0 -> {
                // On a fresh start the incoming value is the Unit supplied by invoke.
                result.getOrThrow()
                val address = viewModel.mutableState.value.address
                // Without an address or a session password nothing happens: isLoading is not set and
                // onComplete is never called.
                if (address == null) return Unit

                val sessionPassword = viewModel.sessionPassword
                if (sessionPassword == null) return Unit

                // isLoading is raised only after both checks pass, so the early returns leave the
                // flag untouched.
                viewModel.mutableState.update { it.copy(isLoading = true) }

                // These values are kept in fields because locals do not survive a suspension.
                fromAddress = address
                password = sessionPassword
                this.label = 1
                // When the call completes without suspending, its value flows straight into the
                // stage-1 block below.
                outcome = callForResult(this) { viewModel.secureStorage.readPrivateKey(sessionPassword) }
                if (outcome === suspended) return suspended
            }
            // Labels 1, 2 and 4 resume calls that return a Result, so the payload is unwrapped.
            // The Dilithium public key at label 3 arrives as a plain value.
            1, 2, 4 -> {
                result.getOrThrow()
                outcome = (result.getOrThrow() as Result).value
            }
            3 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The step blocks fall through, so a fresh start runs every stage and a resumption
        // continues from its own stage.
        if (step <= 1) {
            val exception = Result.exceptionOrNull(outcome)
            // A failed private-key lookup stops the send, clears loading and passes the failure to
            // onComplete.
            if (exception != null) {
                viewModel.mutableState.update { it.copy(isLoading = false, error = exception.message) }
                onComplete.invoke(Result(createFailure(exception)))
                return Unit
            }
            privateKey = outcome as String?

            this.label = 2
            // password is read from the field because the local sessionPassword does not exist
            // after a resume at label 2.
            outcome = callForResult(this) { viewModel.secureStorage.readQuantumSecret(password as String) }
            if (outcome === suspended) return suspended
        }

        if (step <= 2) {
            // A failed lookup here is tolerated and passed on as null.
            quantumSecretKey = if (Result.isFailure(outcome)) null else outcome as String?

            this.label = 3
            // This call's value is not wrapped in a Result, which is why label 3 takes the resumed
            // value as is.
            outcome = callSuspending(this) { viewModel.secureStorage.getQuantumPublicKey() }
            if (outcome === suspended) return suspended
        }

        if (step <= 3) {
            val quantumPublicKey = outcome as String?
            val amountStr: String
            try {
                // Scale the decimal amount to 18 decimal places as an integer string.
                val fetchedAmountDecimal = BigDecimal(this.amount)
                val weiFactor = BigDecimal.TEN.pow(18)
                // For example, "1.5" gives 1500000000000000000. Digits beyond 18 places are
                // dropped, and a non-numeric amount throws and is reported as "Invalid amount".
                amountStr = fetchedAmountDecimal.multiply(weiFactor).toBigInteger().toString()
            } catch (exception: Exception) {
                // The fixed message replaces the parse exception's own text, while onComplete
                // still receives that exception.
                viewModel.mutableState.update { it.copy(isLoading = false, error = "Invalid amount") }
                onComplete.invoke(Result(createFailure(exception)))
                return Unit
            }

            // Client, VM and network are read just before sending, so a switch made while the keys
            // were loading is the one used.
            val rpcClient = viewModel.rpcClient
            val vmType = viewModel.mutableState.value.activeVM
            val networkType = viewModel.mutableState.value.activeNetwork

            this.label = 4
            outcome = callForResult(this) { transferTransactionSender(
                vmType,
                networkType,
                rpcClient,
                fromAddress as String,
                toAddress,
                amountStr,
                privateKey.orEmpty(),
                quantumSecretKey,
                quantumPublicKey
            ) }
            if (outcome === suspended) return suspended
        }

        // At this point outcome holds the unwrapped payload of the transfer call, whether it was
        // resumed or returned directly.
        val throwable = Result.exceptionOrNull(outcome)
        if (throwable == null) {
            val txResult = outcome as String?
            viewModel.mutableState.update { it.copy(isLoading = false) }
            // The pending deep link is cleared only on success. A failure leaves it in place.
            viewModel.clearPendingDeepLink()
            onComplete.invoke(Result(txResult))
        } else {
            // Every exit past the loading flag resets isLoading, so the UI does not stay busy.
            viewModel.mutableState.update { it.copy(isLoading = false, error = throwable.message) }
            onComplete.invoke(Result(createFailure(throwable)))
        }
        return Unit
    }

    /**
     * The scope value is ignored, and only the constructor arguments carry over, so the key fields
     * start empty.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendCoinSuspend(viewModel, amount, onComplete, toAddress, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every launch runs a fresh copy from label 0 with success(Unit), keeping one send's
        // fields apart from another's.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SendCoinSuspend).invokeSuspend(kotlin.Result.success(Unit))
    }
}
