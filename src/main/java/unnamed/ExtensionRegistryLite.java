/*
 * Lazily creates one process-wide registry with double-checked locking on the class. It first
 * tries a static getEmptyRegistry method on a class supplied by the loader, and otherwise settles
 * on a plain empty instance whose map stays empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite emptyInstance = new ExtensionRegistryLite();
    public final Map registry = Collections.emptyMap();
    /**
     * Volatile so that a registry published under the lock is seen fully built by threads reading
     * it without the lock.
     */
    public static volatile ExtensionRegistryLite globalInstance;

    public static ExtensionRegistryLite getInstance() {
        // Reads the volatile field once into a local so the fast path returns without locking once
        // the registry is set.
        ExtensionRegistryLite extensionRegistryLite = globalInstance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryLite.class) {
                // Re-reads under the lock because another thread may have finished creating the
                // registry while this one waited.
                extensionRegistryLite = globalInstance;
                if (extensionRegistryLite == null) {
                    Class cls = ExtensionRegistryLoader.registryClass;
                    extensionRegistryLite = null;
                    if (cls != null) {
                        try {
                            // Reflectively calls a static, no-argument getEmptyRegistry; any
                            // exception is swallowed and leaves the value null.
                            extensionRegistryLite = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    // Falls back to the plain empty registry when none could be loaded.
                    if (extensionRegistryLite == null) {
                        extensionRegistryLite = emptyInstance;
                    }
                    // Published only after the fallback, so the field never holds null once this
                    // block ends.
                    globalInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }
}
