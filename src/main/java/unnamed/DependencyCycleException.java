/*
 * Signals a dependency cycle; the message lists the given elements in bracketed, comma-separated
 * form produced by Arrays.toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends UnmatchedVariantException {
    public List cycle;

    public DependencyCycleException(ArrayList arrayList) {
        super("Dependency cycle detected: " + Arrays.toString(arrayList.toArray()));
    }
}
