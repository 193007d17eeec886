/*
 * Fetches an address's balance through a JSON-RPC call and turns the reply into a
 * QsnBalanceResponse, wrapped in a Result. invoke builds a fresh instance through create and runs
 * invokeSuspend from label 0. That step starts the request on the IO dispatcher and sets label 1,
 * so a resumption after suspending skips straight to parsing. Missing reply fields fall back to
 * defaults, and any thrown exception becomes a failure value instead of escaping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.QsnBalanceResponse
import com.dalralia.wallet.data.models.VMType
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.createFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchBalanceSuspend(
    val balanceService: WalletApiClient,
    val address: String,
    val vmType: VMType,
    val networkType: NetworkType,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Only labels 0 and 1 are valid, so a resume with any other state is rejected.
        when (this.label) {
            0 -> Unit
            1 -> Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure handed to the very first start is rethrown before any request is built.
        if (this.label == 0) result.getOrThrow()

        val outcome: Any? = try {
            var response = result.getOrNull()
            if (this.label == 0) {
                val params = listOf(this.address)
                val request = JsonRpcElementCall(
                    this.vmType,
                    this.networkType,
                    this.balanceService,
                    "qsn_getBalance",
                    params,
                    null
                )
                this.label = 1
                // label is already 1 here, so if the call suspends, the later resume lands in the
                // else branch with the call's result.
                response = suspend { withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this)
                if (response === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            } else {
                result.getOrThrow()
            }

            // Unwraps the boxed Result and checks whether the call itself failed before reading
            // JSON.
            val payload = (response as Result).value
            val exception = Result.exceptionOrNull(payload)
            if (exception == null) {
                val root = payload as JsonObject
                val balance = root.get("balance")?.asString ?: "0"
                val balanceDecimal = root.get("balanceDecimal")?.asString
                val symbol = root.get("symbol")?.asString ?: Networks.getSymbol(this.vmType, this.networkType)
                // Absent fields default to a balance of "0", the network's own symbol and 18
                // decimals.
                val decimals = root.get("decimals")?.asInt ?: 18
                // A non-null server "formatted" wins. Otherwise balanceDecimal is formatted, then
                // the raw balance. For example, with only balance "1500" present, this becomes
                // formatUnits(18, "1500").
                val formatted = when {
                    root.has("formatted") && root.get("formatted") !is JsonNull -> root.get("formatted").asString
                    balanceDecimal != null -> balanceService.formatUnits(decimals, balanceDecimal)
                    else -> balanceService.formatUnits(decimals, balance)
                }

                // balanceDecimal takes priority over the raw balance as the reported amount.
                val availableBalance = balanceDecimal ?: balance
                QsnBalanceResponse(availableBalance, symbol, decimals, formatted)
            } else {
                createFailure(exception)
            }
        } catch (exception: Exception) {
            createFailure(exception)
        }
        return Result(outcome)
    }

    /**
     * The value argument is ignored; the four captured inputs are copied into a new instance bound
     * to the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchBalanceSuspend(
            balanceService = this.balanceService,
            address = this.address,
            vmType = this.vmType,
            networkType = this.networkType,
            continuation = completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FetchBalanceSuspend).invokeSuspend(kotlin.Result.success(Unit))
    }
}
