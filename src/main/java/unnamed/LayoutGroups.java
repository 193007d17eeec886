/*
 * Static helper that closes, in reverse order, the groups and node an inline Row or Column opened.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** Shared steps of the decompiled composables' layouts. */
public final class LayoutGroups {
    private LayoutGroups() {
    }

    /** Closes an inline Row or Column: its content group, its node, its Layout group and its own group. */
    public static void endRow(Composer composer) {
        // The order is fixed: the innermost group ends first, then the node.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
