/*
 * Maps classes to encoders for lookup.
 */
package unnamed;

import java.util.HashMap;

public final class ModuleRegistry implements EncoderRegistry {
    public final HashMap factories = new HashMap();
    public final HashMap singletons = new HashMap();
    public final DefaultFallbackEncoder scope = DefaultFallbackEncoder.INSTANCE;

    @Override // unnamed.EncoderRegistry
    public final EncoderRegistry register(Class cls, ObjectEncoder encoderObject) {
        // A later registration for the same class replaces the earlier encoder. Removing that
        // class from `singletons` drops any entry that would otherwise sit beside the new one.
        // Returns `this` so calls can be chained.
        this.factories.put(cls, encoderObject);
        this.singletons.remove(cls);
        return this;
    }
}
