/*
 * Pairs one value with its emitter and owner, so that calling run later hands exactly that value
 * to the owner's transform.
 */
package unnamed

/**
 * Runs the owner's transform for a single collected value.
 */
class TransformValueCoroutine(
    private val handler: WalletFlowOwner,
    private val collector: Emitter<Any?>,
    private val value: Any?,
) {
    /**
     * Suspends until the owner's transform for this one value returns.
     */
    suspend fun run() {
        handler.transform(collector, value)
    } 
}
