package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class MutableStateFlowImpl(
    initialState: Any
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, CancellableFlow<Any?>, FusibleFlow2<Any?> {

    @Volatile
    private var _state: Any? = initialState // T | NULL
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    /**
     * Null is stored boxed as NULL_VALUE because updateState reads a null expectedState as "no
     * expectation"; the getter unboxes it back to null.
     */
    override var value: Any?
        get() = NULL_VALUE.unbox(stateUpdater.get(this))
        set(value) { updateState(null, value ?: NULL_VALUE) }

    /**
     * A null expect is boxed too, so compareAndSet(null, x) succeeds only when the current value
     * is null.
     */
    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: NULL_VALUE, update ?: NULL_VALUE)

    /**
     * Never suspends and never fails, since a state flow keeps only the latest value.
     */
    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>? // benign race, we will not use it
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            stateUpdater.set(this, newState)
            curSequence = sequence
            // Example: a notifier moves sequence from 0 to 1. Two updates arrive meanwhile and
            // move it to 3 and then 5. The notifier sees 5 != 1, notifies again, and finishes at
            // 6.
            if ((curSequence and 1) != 0) { // an update is already in process, it will deliver the new state
                sequence = curSequence + 2 // mark the change and keep the sequence odd
                return true
            }
            // make the sequence odd while the collectors are being notified
            curSequence++
            sequence = curSequence
            // Slots are read under the lock but notified outside it, so that makePending never
            // runs while the lock is held.
            curSlots = slots // read current reference to collectors under lock
        }

        // The loop repeats until no update has landed during a notification pass, so the latest
        // state is never left unsignalled.
        while (true) {

            curSlots?.forEach { it?.makePending() } // notify every active collector about the new state

            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }

                curSlots = slots
                curSequence = sequence // update values and retry
            }
        }
    }

    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray() = arrayOfNulls<StateFlowSlot?>(2)

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    // capacity -2 is the default buffered capacity, overflow 2 stands for dropping the oldest value
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: Int): CancellableFlow<Any?> =
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == 2) this
        else fuseSharedFlow(context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            // Starting from null forces the first iteration to emit even if the current state
            // equals a later one.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = stateUpdater.get(this)
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL_VALUE.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast-path without suspending first//快速
                    slot.awaitPending() // only suspend for new values when needed//阻塞直到唤醒
                }
            }
        } finally {
            // Frees the slot on cancellation and on a collector exception alike, so no slot stays
            // allocated.
            freeSlot(slot)
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<MutableStateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(MutableStateFlowImpl::class.java, Any::class.java, "_state")
    }
}
