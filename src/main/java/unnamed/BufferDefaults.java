/*
 * Sets DEFAULT_SIZE to zero, then runs the sizing steps of a hash table built for zero elements: a
 * capacity from the requested size, a metadata word array, a marker byte and a matching float
 * array.
 */
package unnamed;

public abstract class BufferDefaults {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        long[] metadata = HashTableMath.EMPTY_METADATA;
        int capacity = 0;
        int requested = HashTableMath.capacityForSize(0);
        if (requested > 0) {
            // A positive request is normalized and then raised to at least 7; a request of zero
            // leaves capacity at 0 and keeps the shared empty metadata.
            capacity = Math.max(7, HashTableMath.normalizeCapacity(requested));
        }
        if (capacity != 0) {
            // Allocates one byte per slot plus room for the marker, rounded up to 64-bit words: a
            // capacity of 7 gives (22 & ~7) >> 3 = 16 >> 3 = 2 words.
            metadata = new long[(capacity + 15 & ~7) >> 3];
            ArrayUtils.fillEmpty(metadata);
        }
        // sets the 0xFF marker byte at the slot index equal to the capacity
        int index = capacity >> 3;
        // For a capacity of 7, index is 0 and shift is 56, so the top byte of word 0 is set to
        // 0xFF.
        int shift = (capacity & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        HashTableMath.maxLoadFor(capacity);
        float[] values = new float[capacity];
    }
}
