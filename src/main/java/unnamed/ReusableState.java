/*
 * Holds a source object, either a DecoderSource or an ExtensionLookup, next to mutable cache
 * fields that start at null and zero: a cached value, a count and a timestamp.
 */
package unnamed;

public final class ReusableState {
    public Object cachedValue;
    public int count;
    public long timestamp;

    public ReusableState(DecoderSource decoderSource) {
        // getClass forces a NullPointerException for a null source; the other constructor does the
        // same.
        decoderSource.getClass();
        this.source = decoderSource;
    }

    public ReusableState(ExtensionLookup extensionLookup) {
        extensionLookup.getClass();
        this.source = extensionLookup;
    }

    public final Object source;
}
