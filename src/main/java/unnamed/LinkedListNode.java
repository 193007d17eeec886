/*
 * Node of a lock-free doubly linked list whose next and prev links change through atomic field
 * updaters. Subclasses report removal through isRemoved, while a REMOVED marker in the next link
 * makes getNext report null. remove splices the node out by walking to the nearest live neighbours
 * and repairing their links with compare-and-set, restarting whenever a neighbour it relied on is
 * removed meanwhile.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    /**
     * The updaters find the volatile fields by name, so renaming _next or _prev makes class
     * initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev");
    private volatile Object _next;
    private volatile Object _prev;

    /**
     * Only the prev link is set here; next starts as null, which getNext also returns for the
     * tail.
     */
    public LinkedListNode(LinkedListNode linkedListNode) {
        this._prev = linkedListNode;
    }

    /**
     * Clears the prev link with lazySet, an ordered write that other threads may observe later
     * than a plain volatile set.
     */
    public final void unlinkPrev() {
        ((AtomicReferenceFieldUpdater) PREV_UPDATER).lazySet(this, null);
    }

    /**
     * Returns null both for the tail and for a next link holding the REMOVED marker.
     */
    public final LinkedListNode getNext() {
        Object r1 = NEXT_UPDATER.get(this);
        if (r1 == RemovedMarker.REMOVED) {
            return null;
        }
        return (LinkedListNode) r1;
    }

    public abstract boolean isRemoved();

    public final void remove() {
        // With no live next link there is nothing to splice, so the call returns at once.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            // Walk back past removed predecessors
            LinkedListNode prev;
            // Stops at the first live predecessor, or at null when every earlier node is removed.
            for (prev = (LinkedListNode) prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LinkedListNode) prevUpdater.get(prev)) {
            }
            LinkedListNode next = getNext();
            Intrinsics.checkNotNull(next);
            // Walk forward past removed successors, stopping at the tail
            LinkedListNode following;
            // Stops at the first live successor, or at the last node if every later one is
            // removed.
            for (; next.isRemoved(); next = following) {
                following = next.getNext();
                if (following == null) {
                    break;
                }
            }
            while (true) {
                Object current = prevUpdater.get(next);
                // A successor whose prev link is null keeps it null; otherwise its prev is pointed
                // at the live predecessor found above.
                LinkedListNode newPrev = (LinkedListNode) current == null ? null : prev;
                // The compare-and-set is retried while next's prev still equals current; once it
                // changes, the outer loop re-reads it and recomputes newPrev.
                do {
                    if (prevUpdater.compareAndSet(next, current, newPrev)) {
                        // After the prev link is set, the predecessor's next is written plainly;
                        // if either neighbour was removed meanwhile the whole walk restarts.
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == current);
            }
        }
    }
}
