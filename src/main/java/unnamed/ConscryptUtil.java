/*
 * Checks the Conscrypt version in use and exposes a shared availability flag kept elsewhere.
 */
package unnamed;

import org.conscrypt.Conscrypt;

public abstract class ConscryptUtil {

    public static boolean isConscryptCompatible() {
        boolean compatible;
        Conscrypt.Version version = Conscrypt.version();
        int major = version.major();
        // Compares major, then minor, then patch. The result is true for 2.1.0 and later (for
        // example 2.2.0 or 3.0.0) and false for 2.0.x or 1.x.
        if (major != 2) {
            compatible = version.major() > 2;
        } else if (version.minor() != 1) {
            compatible = version.minor() > 1;
        } else {
            compatible = version.patch() >= 0;
        }
        return compatible;
    }

    public static boolean isFeatureEnabled() {
        return ConscryptState.AVAILABLE;
    }
}
