package unnamed;

/**
 * ComponentRegistry with no factories: hasFactory always returns false, and getFactory throws
 * IllegalStateException for any class.
 */
public final class UnsupportedModelRegistry implements ComponentRegistry {
    @Override // unnamed.ComponentRegistry
    public final ComponentFactory getFactory(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // unnamed.ComponentRegistry
    public final boolean hasFactory(Class cls) {
        return false;
    }
}
