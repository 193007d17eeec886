/*
 * When cancelled, hands the cause to a reusable continuation's delegate to postpone, or else
 * cancels the resumption and, if not reusable, detaches it.
 */
package unnamed

class CancelResumeHandler(val continuation: CancellableContinuationImpl<*>) : CancelHandler() {
    override fun invoke(cause: Throwable?) = onCancellation(cause)

    override fun onCancellation(cause: Throwable?) {
        val cs = continuation.getContinuationCancellationCause(job)
        // a reusable continuation may postpone the cancellation until it is claimed again
        if (continuation.isReusable() &&
            (continuation.delegate as DispatchedContinuation<*>).postponeCancellation(cs)
        ) {
            return
        }

        // Reusable continuations stay attached so they can be claimed again.
        continuation.cancelResume(cs)
        if (!continuation.isReusable()) continuation.detachChild()
    }
}
