/*
 * Lazy holder that lets any thread run the initializer. Only the first result stored by
 * compare-and-set is kept, and every caller returns that stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "value");
    public volatile ValueProducer initializer;
    /**
     * Holds the UNINITIALIZED marker until the first successful compare-and-set.
     */
    public volatile Object value = Marker.UNINITIALIZED;

    @Override
    public final Object getValue() {
        Object obj = this.value;
        Marker uninitialized = Marker.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        ValueProducer valueProducer = this.initializer;
        if (valueProducer != null) {
            Object invoke = valueProducer.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    // The initializer is cleared only after the value is published, so a thread
                    // that reads it as null finds the value already set.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Checks the field directly so that printing never triggers initialization.
        return this.value != Marker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
