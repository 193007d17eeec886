/*
 * Collects the upstream flow through a CollectorWithBuffer that wraps the downstream collector,
 * using a buffer size of one and a mode flag taken from kind.
 */
package unnamed

class BufferedFlow(
    val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {

    val bufferSize: Int = 1

    override suspend fun collect(collector: Emitter<Any?>) {
        when (kind) {
            0 -> {
                val channel = CounterRef()
                upstream.collect(CollectorWithBuffer(channel, bufferSize, collector, 0))
            }
            else -> {
                val channel = CounterRef()
                // For kinds other than 0, an AbortFlowException owned by this very collector ends
                // collection normally, and every other exception propagates.
                try {
                    upstream.collect(CollectorWithBuffer(channel, bufferSize, collector, 1))
                } catch (e: AbortFlowException) {
                    // Only an abort raised for this collector ends collection quietly
                    if (e.owner !== collector) {
                        throw e
                    }
                }
            }
        }
    }
}
