/*
 * Forwards each value downstream while predicate accepts it; a rejected value throws
 * AbortFlowException carrying this collector instead.
 */
package unnamed

class FilteredFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: Emitter
) : Emitter {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
