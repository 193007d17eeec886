/*
 * A Flow with two modes. Kind 0 emits its one stored value (ShareCommand.START from the
 * no-argument constructor) and ends. Kind 1 runs block against a SafeCollector that wraps the
 * collector with the current coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SafeCollectingFlow : Flow {
    val kind: Int
    val value: Any?
    val block: (suspend (Emitter) -> Unit)?

    constructor() : this(0, ShareCommand.START, null)
    constructor(block: suspend (Emitter) -> Unit) : this(1, null, block)

    private constructor(
        kind: Int,
        value: Any?,
        block: (suspend (Emitter) -> Unit)?
    ) {
        this.kind = kind
        this.value = value
        this.block = block
    }

    override suspend fun collect(collector: Emitter) {
        when (kind) {
            0 -> collector.emit(value)
            else -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    block!!(safeCollector)
                } finally {
                    // Runs even when block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
