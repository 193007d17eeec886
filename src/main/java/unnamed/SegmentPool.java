/*
 * Keeps per-thread-group stacks of reusable segments in a power-of-two array of atomic slots. take
 * pops from the calling thread's slot and recycle pushes onto it. A slot is claimed by swapping in
 * the LOCK sentinel. If the slot is already claimed, take allocates a new segment and recycle
 * drops the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final t01 LOCK;

    public static final int bucketCount;

    public static final AtomicReference[] buckets;

    static {
        LOCK = new t01(new byte[0], 0, 0, false);
        // For example, 4 processors give highestOneBit(7) = 4 buckets. A power of two lets the
        // thread id be masked instead of divided.
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        bucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i2 = 0; i2 < highestOneBit; i2++) {
            atomicReferenceArr[i2] = new AtomicReference();
        }
        buckets = atomicReferenceArr;
    }

    public static final void recycle(t01 segment) {
        // A segment must still have f and g null before it is pooled.
        if (segment.f != null || segment.g != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.d) {
            return;
        }
        AtomicReference atomicReference = buckets[(int) (Thread.currentThread().getId() & (bucketCount - 1L))];
        t01 first = (t01) atomicReference.getAndSet(LOCK);
        if (first == LOCK) {
            return;
        }
        int segmentByteSize = first != null ? first.c : 0;
        // The head's c holds the running total at 8192 per pushed segment, so a slot holds at most
        // 8 segments. At 65536 the chain is put back unchanged.
        if (segmentByteSize >= 65536) {
            atomicReference.set(first);
            return;
        }
        segment.f = first;
        segment.b = 0;
        segment.c = segmentByteSize + 8192;
        atomicReference.set(segment);
    }

    public static final t01 take() {
        AtomicReference bucket = buckets[(int) (Thread.currentThread().getId() & (bucketCount - 1L))];
        t01 first = (t01) bucket.getAndSet(LOCK);
        if (first == LOCK) {
            return new t01();
        }
        if (first == null) {
            bucket.set(null);
            return new t01();
        }
        // The slot is released by storing the next link, which also unclaims it.
        bucket.set(first.f);
        first.f = null;
        first.c = 0;
        return first;
    }
}
