/*
 * Collects sourceFlow through a StartOnceCollector built from a new BooleanHolder and the emitter.
 */
package unnamed

class FlowCollectCoroutine(
    private val sourceFlow: FlowSource
) {
    suspend operator fun invoke(emitter: Emitter) {
        val holder = BooleanHolder()

        sourceFlow.collect(StartOnceCollector(holder, emitter))
    }
}
