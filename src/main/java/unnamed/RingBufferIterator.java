/*
 * Read-only iterator over a ring buffer's elements that starts at the buffer's start index and
 * wraps modulo capacity. hasNext fetches and caches the next element through a small state
 * machine, and next consumes the cached element, so repeated hasNext calls do not advance. remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RingBufferIterator<T> implements Iterator<T>, StringPairIterable {
    public final RingBuffer buffer;
    public Object nextValue;
    public IteratorState state;
    /**
     * Count of elements still to hand out, taken from the buffer's size when the iterator is
     * built.
     */
    public int remaining;
    public int position;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.state = IteratorState.NotReady;
        this.remaining = ringBuffer.size();
        this.position = ringBuffer.startIndex;
    }

    public final boolean tryComputeNext() {
        IteratorState current = this.state;
        IteratorState failed = IteratorState.Failed;
        if (!(current != failed)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Ordinal 0 returns true without fetching and ordinal 2 returns false; any other state
        // that has not failed fetches the next element.
        int ordinal = current.ordinal();
        boolean z = true;
        if (ordinal != 0) {
            if (ordinal != 2) {
                // State is set to Failed first, so if the fetch below throws, later calls stop at
                // the requirement check instead of continuing.
                this.state = failed;
                if (this.remaining == 0) {
                    this.state = IteratorState.Done;
                } else {
                    RingBuffer ringBuffer = this.buffer;
                    this.nextValue = ringBuffer.elements[this.position];
                    this.state = IteratorState.Ready;
                    // Wraps to index 0 past the end; for example, capacity 4 and position 3 moves
                    // to 0.
                    this.position = (this.position + 1) % ringBuffer.capacity;
                    this.remaining--;
                }
                if (this.state == IteratorState.Ready) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    public final Object takeNext() {
        if (!tryComputeNext()) {
            throw new NoSuchElementException();
        }
        // Reset so the following hasNext fetches a new element instead of returning this one
        // again.
        this.state = IteratorState.NotReady;
        return this.nextValue;
    }

    @Override
    public final boolean hasNext() {
        return tryComputeNext();
    }

    @Override
    public final T next() {
        return (T) takeNext();
    }

    @Override
    public final void remove() {
        throwReadOnly();
        throw null;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
