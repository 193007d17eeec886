/*
 * Runs a dispatched continuation as a core-pool scheduler task. Subclasses supply the state, the
 * delegate and the cancel handling. run unwraps the delegate as a DispatchedContinuation, installs
 * its thread context and reads the state. It then resumes with failure, value or cancellation and
 * finally restores the context. Throwables from this machinery are combined and reported through
 * handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class ResumableDispatchTask(
    @JvmField var resumeMode: Int
    ) : TaskBase(0L, SchedulerTaskType.CORE_POOL) {

    abstract fun cancelResult(takeState: Any?, cause: CancellationException)

    abstract fun getDelegate(): Continuation<Any?>

    /**
     * Only a CompletedExceptionally state counts as an error; any other state is unboxed as a
     * value.
     */
    open fun getExceptionalResult(takeState: Any?): Throwable? = (takeState as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> unboxResult(result: Any?): T = result as T

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        // When both are present, the finally one rides along as suppressed, so a single cause
        // carries both.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for " + this +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(getDelegate().context, reason)
    }

    abstract fun takeState(): Any?

    override fun run() {
        var afterTaskResult: Result<Unit> = Result.success(Unit)
        val taskContext = this.taskContext
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = getDelegate() as DispatchedContinuation<Any?>
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context

            val oldValue = updateThreadContext(context, countOrElement)

            // The undispatched completion is only looked up when thread elements were actually
            // installed.
            val undispatched =
                if (oldValue !== NO_THREAD_ELEMENTS) continuation.updateUndispatchedCompletion(context, oldValue) else null
            try {

                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is consulted only for a non-exceptional result in a cancellable mode, so
                // an exception is delivered as is even if the job has died.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = (job as JobSupport).getCancellationException()
                    // The subclass sees the state before the continuation fails with the
                    // cancellation cause.
                    cancelResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(unboxResult(state)))
                    }
                }
            } finally {
                // Restores the context unless an undispatched completion still needs it.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Any throwable from this read is kept and reported together with e.
            try {
                taskContext.javaClass
            } catch (afterTaskException: Throwable) {
                afterTaskResult = Result.failure(afterTaskException)
            }
            handleFatalException(e, afterTaskResult.exceptionOrNull())
            // Returning skips the second read below, so it is not reported twice.
            return
        }
        try {
            taskContext.javaClass
        } catch (e: Throwable) {
            afterTaskResult = Result.failure(e)
        }
        // On the normal path this returns at once unless the read above threw.
        handleFatalException(null, afterTaskResult.exceptionOrNull())
    }
}
