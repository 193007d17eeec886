package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final t01 a;

    public static final int b;

    public static final AtomicReference[] c;

    static {
        a = new t01(new byte[0], 0, 0, false);
        int highestOneBit = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        b = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i2 = 0; i2 < highestOneBit; i2++) {
            atomicReferenceArr[i2] = new AtomicReference();
        }
        c = atomicReferenceArr;
    }

    public static final void recycle(t01 segment) {
        if (segment.f != null || segment.g != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.d) {
            return;
        }
        AtomicReference atomicReference = c[(int) (Thread.currentThread().getId() & (b - 1L))];
        t01 segment2 = a;
        t01 segment3 = (t01) atomicReference.getAndSet(segment2);
        if (segment3 == segment2) {
            return;
        }
        int segmentByteSize = segment3 != null ? segment3.c : 0;
        if (segmentByteSize >= 65536) {
            atomicReference.set(segment3);
            return;
        }
        segment.f = segment3;
        segment.b = 0;
        segment.c = segmentByteSize + 8192;
        atomicReference.set(segment);
    }

    public static final t01 take() {
        AtomicReference bucket = c[(int) (Thread.currentThread().getId() & (b - 1L))];
        t01 segment = a;
        t01 first = (t01) bucket.getAndSet(segment);
        if (first == segment) {
            return new t01();
        }
        if (first == null) {
            bucket.set(null);
            return new t01();
        }
        bucket.set(first.f);
        first.f = null;
        first.c = 0;
        return first;
    }
}
