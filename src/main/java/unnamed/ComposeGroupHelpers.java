/*
 * Static helper that closes, innermost first, the groups and the node opened while a Row is
 * emitted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/** Closes what ComposeNodeHelpers opened for an inlined Layout. */
public final class ComposeGroupHelpers {
    private ComposeGroupHelpers() {
    }

    /** Ends a Row's content group, node, Layout group and Row group; true while a trace runs. */
    public static boolean endRowGroupsAndCheckTrace(Composer composer) {
        // Closes in reverse order of opening: content group, node, Layout group, Row group. Any
        // other order puts the composer out of step.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }
}
