package unnamed

import com.dalralia.wallet.ui.WalletViewModel
import java.math.BigDecimal

/**
 * Sends a transaction for the pending query. It reads the keys and session token from secure
 * storage, scales the amount and calls rpcClient, then reports the outcome through onComplete.
 * Labels 1 to 4 record which call is being resumed.
 */
class SendTransactionSuspend(
    val viewModel: WalletViewModel,
    val amount: String,
    val onComplete: Function1<Any?, Any?>,
    val toAddress: String,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var fromAddress: String? = null
    var pendingKey: String? = null
    var privateKey: String? = null
    var publicKey: String? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = this.label
        var outcome: Any? = result

        when (step) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                val address = viewModel.mutableState.value.address
                // Without an address or a pending query nothing happens: isLoading is not set and
                // onComplete is never called.
                if (address == null) return Unit

                val query = viewModel.pendingQuery
                if (query == null) return Unit

                viewModel.mutableState.update { it.copy(isLoading = true) }

                // These values are kept in fields because locals do not survive a suspension.
                fromAddress = address
                pendingKey = query
                this.label = 1
                outcome = viewModel.secureStorage.getPrivateKey(query, this)
                if (outcome === suspended) return suspended
            }
            // Labels 1, 2 and 4 resume calls that return a Result, so the payload is unwrapped.
            // The session token at label 3 arrives as a plain value.
            1, 2, 4 -> {
                ResultSupport.throwOnFailure(result)
                outcome = (result as Result<*>).value
            }
            3 -> ResultSupport.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The step blocks fall through, so a fresh start runs every stage and a resumption
        // continues from its own stage.
        if (step <= 1) {
            val exception = Result.exceptionOrNull(outcome)
            // A failed private-key lookup stops the send, clears loading and passes the failure to
            // onComplete.
            if (exception != null) {
                viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = exception.message) }
                onComplete.invoke(Result(ResultSupport.createFailure(exception)))
                return Unit
            }
            privateKey = outcome as String?

            this.label = 2
            outcome = viewModel.secureStorage.getPublicKey(pendingKey as String, this)
            if (outcome === suspended) return suspended
        }

        if (step <= 2) {
            // A failed lookup here is tolerated and passed on as null.
            publicKey = if (outcome is Result.Failure) null else outcome as String?

            this.label = 3
            outcome = viewModel.secureStorage.getSessionToken(this)
            if (outcome === suspended) return suspended
        }

        if (step <= 3) {
            val sessionToken = outcome as String?
            val amountStr: String
            try {
                // Scale the decimal amount to 18 decimal places as an integer string.
                val fetchedAmountDecimal = BigDecimal(this.amount)
                val weiFactor = BigDecimal.TEN.pow(18)
                // For example, "1.5" gives 1500000000000000000. Digits beyond 18 places are
                // dropped, and a non-numeric amount throws and is reported as "Invalid amount".
                amountStr = fetchedAmountDecimal.multiply(weiFactor).toBigInteger().toString()
            } catch (exception: Exception) {
                viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = "Invalid amount") }
                onComplete.invoke(Result(ResultSupport.createFailure(exception)))
                return Unit
            }

            val rpcClient = viewModel.rpcClient
            val vmType = viewModel.mutableState.value.activeVM
            val networkType = viewModel.mutableState.value.activeNetwork

            this.label = 4
            outcome = rpcClient.sendTransaction(
                fromAddress,
                toAddress,
                amountStr,
                privateKey,
                publicKey,
                sessionToken,
                vmType,
                networkType,
                this
            )
            if (outcome === suspended) return suspended
        }

        val throwable = Result.exceptionOrNull(outcome)
        if (throwable == null) {
            val txResult = outcome as String?
            viewModel.mutableState.update { it.copy(isLoading = false) }
            // The pending deep link is cleared only on success. A failure leaves it in place.
            viewModel.clearPendingDeepLink()
            onComplete.invoke(Result(txResult))
        } else {
            // Every exit past the loading flag resets isLoading, so the UI does not stay busy.
            viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = throwable.message) }
            onComplete.invoke(Result(ResultSupport.createFailure(throwable)))
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return SendTransactionSuspend(viewModel, amount, onComplete, toAddress, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SendTransactionSuspend).invokeSuspend(Unit)
    }
}
