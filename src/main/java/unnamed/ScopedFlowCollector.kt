/*
 * Passes each upstream value to transform, but keeps only the newest transform running. Each
 * emission cancels the job held in jobHolder and waits for it before launching a new one in scope.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(private val jobHolder: Ref<Job?>, private val scope: CoroutineScope, private val transform: WalletFlowOwner, private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        jobHolder.value?.let { job ->
            job.cancel(CancellationException("Child of the scoped flow was cancelled"))
            job.join()
        }
        // UNDISPATCHED starts the transform on this thread at once, before emit returns.
        jobHolder.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transform.transform(upstream, value)
        }
    }
}
