/*
 * One Emitter serves two flow operators, chosen by kind. Kind 0 drops values whose key matches the
 * previous one, and kind 1 forwards each value into another coroutine context. Each secondary
 * constructor fills only the fields its kind uses and leaves the rest null, which emit unwraps
 * with !!.
 */
package unnamed

class FlowOperatorCollector private constructor(
    val kind: Int,
    val distinctFlow: DistinctUntilChangedFlow?,
    val previous: Ref?,
    val next: Emitter?,
    val context: CoroutineContext2?,
    val countOrElement: Any?,
    val block: (suspend (Any?) -> Unit)?
) : Emitter {

    /** distinctUntilChanged */
    constructor(
        distinctFlow: DistinctUntilChangedFlow,
        previous: Ref,
        next: Emitter
    ) : this(0, distinctFlow, previous, next, null, null, null)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val key = distinctFlow!!.keySelector(value)
                val previousValue = previous!!.value
                // NotSet marks that nothing has passed yet, so the first value always goes
                // through. The stored and compared item is the key, not the value.
                if (previousValue === NotSet || !distinctFlow.areEquivalent(previousValue, key)) {
                    previous.value = key
                    next!!.emit(value)
                }
            }
            else -> {
                emitInContext(context!!, value, countOrElement, block!!)
            }
        }
    }

    /** Forwards every value to [downstream] inside [context]. */
    constructor(
        downstream: Emitter,
        context: CoroutineContext2
    ) : this(
        1,
        null,
        null,
        null,
        context,
        ThreadContextSupport.countElements(context),
        DownstreamEmitBlock(downstream)
    )
}
