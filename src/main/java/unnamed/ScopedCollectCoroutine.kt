/*
 * Each invocation collects owner.flow through a new ScopedFlowCollector bound to the caller's
 * scope and the emitter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedCollectCoroutine(
    private val owner: WalletFlowOwner,
    private val emitter: Emitter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled. Each call gets
        // a fresh ValueHolder.
        owner.flow
            .collect(ScopedFlowCollector(ValueHolder(), scope, owner, emitter))
    }
}
