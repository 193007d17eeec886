/*
 * Lets hand-written continuation code call suspend lambdas: the call yields either the lambda's
 * value at once or COROUTINE_SUSPENDED, after which the continuation is resumed with the outcome.
 * The file-wide suppression gives access to the standard library's internal createFailure and
 * Result constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.createFailure

/**
 * How a decompiled coroutine state machine (a SuspendLambda that passes itself as [continuation])
 * calls a suspend function: the outcome comes back at once, or COROUTINE_SUSPENDED and the machine
 * is resumed with the outcome later.
 */
fun callSuspending(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The same for a suspend function that returns kotlin.Result, as compiled Kotlin hands it over: at
 * once as the raw value (the success value or kotlin.Result.Failure), later boxed in Result.
 */
fun callForResult(continuation: Continuation<Any?>, block: suspend () -> kotlin.Result<Any?>): Any? {
    // The lambda returns a Result whose stored value is the raw success value or a failure
    // wrapper, so a resumed continuation receives it in that boxed form.
    val outcome = callSuspending(continuation) { Result(block().fold({ it }, { createFailure(it) })) }
    // The marker is checked by identity first because it is not a Result; otherwise the Result is
    // unwrapped, so success 5 returns 5 and a failure with e returns its failure wrapper.
    return if (outcome === COROUTINE_SUSPENDED) outcome else (outcome as Result).value
}
