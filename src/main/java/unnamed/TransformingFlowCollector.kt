/*
 * Runs a suspending transform on one value and emits the result to a collector.
 */
package unnamed

class TransformingFlowCollector<T>(
    private val transform: suspend (T) -> Any?
) {
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>, value: T) {
        val result = transform(value)
        collector.emit(result as T)
    }
}
