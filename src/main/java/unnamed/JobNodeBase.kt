/*
 * Base for job handlers that are stored as lock-free list nodes in a JobSupport's state. dispose
 * loops until one of three things happens: this node is unlinked from the state's list, the state
 * it occupies alone is reset to Empty, or another thread's change leaves nothing to do.
 */
package unnamed

abstract class JobNodeBase : LockFreeNode(), Incomplete, DisposableHandle, (Throwable?) -> Unit {

    final override val list: NodeList? get() = null
    final override val isActive: Boolean get() = true
    final override fun dispose() {
        while (true) {

            val p: JobSupport = this.job
            val s: Any? = p.getNode()

            if (s !is JobNodeBase) {
                if (s !is Incomplete || s.list == null)
                    return
                // Unlink this node from the list held by the job's state
                while (true) {

                    val n = this.next

                    // Another thread has already marked this node as removed, so there is nothing
                    // to do.
                    if (n is Removed)
                        return

                    if (n === this)
                        return
                    val r: LockFreeNode = n as LockFreeNode
                    // Reuses the cached Removed marker for r, creating and lazily publishing one
                    // if none exists.
                    var u: Removed? = nodeRef.get(r) as Removed?
                    if (u == null) {
                        u = Removed(r)
                        nodeRef.lazySet(r, u)
                    }
                    do {
                        // Swapping next for the marker marks this node as deleted; if next changed
                        // in the meantime, the inner loop reads it again and retries.
                        if (nextRef.compareAndSet(this, n, u)) {
                            r.helpRemove()
                            return
                        }
                    } while (nextRef.get(this) === n)
                }
            }

            if (s !== this)
                return
            // This node is the job's only state: reset the state to the empty one
            val e: Empty = instance
            do {
                if (JobSupport.jobRef.compareAndSet(p, s, e))
                    return
            } while (JobSupport.jobRef.get(p) === s)
        }
    }

    final override fun toString(): String {
        return this::class.java.simpleName + '@' + hexAddress(this) + "[job@" + hexAddress(this.job) + ']'
    }

    /**
     * Must be assigned before dispose or toString runs.
     */
    lateinit var job: JobSupport

    abstract fun onCancelled(cause: Throwable?)
    open val parent: Job? get() = job
}
