/*
 * A growable array of atomically accessed slots. getSlot reads from whatever array is current and
 * answers null past its end. putSlot writes in place, or copies into a larger array and publishes
 * it through the volatile field when the index is past the end.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSlotArray {
    /**
     * The whole array is replaced on growth, so readers copy the field to a local first and their
     * length check and access use the same array.
     */
    private volatile AtomicReferenceArray<Object> array;

    public AtomicSlotArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object getSlot(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        // Indexes at or past the current length count as empty slots, not errors; a negative index
        // still fails inside AtomicReferenceArray.
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void putSlot(int i, SlotEntry entry) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, entry);
            return;
        }
        // Grow to at least double the current length
        int i2 = i + 1;
        // The new length is the larger of twice the old length and i + 1. Length 4 with i = 5
        // gives 8, length 4 with i = 20 gives 21, and length 0 always takes i + 1.
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i2 < length * 2 ? length * 2 : i2);
        for (int i3 = 0; i3 < length; i3++) {
            atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
        }
        atomicReferenceArray2.set(i, entry);
        // The new array is filled before this volatile write, so a reader that sees it also sees
        // the copied slots and the new entry.
        this.array = atomicReferenceArray2;
    }
}
