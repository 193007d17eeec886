/*
 * Static helpers that composables call to add vertical spacing and to close Column groups. They
 * write straight into the given Composer, so each call must match groups the caller opened
 * earlier.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

/** Shared steps of the decompiled composables' layouts. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** A vertical gap of [height] dp. */
    public static void addSpacer(float height, Modifier modifier, Composer composer, int changed) {
        // changed is passed on untouched, so the caller's change flags apply to the Spacer.
        SpacerKt.Spacer(ComposeJava.height(modifier, height), composer, changed);
    }

    public static void verticalSpacer(float height, Modifier modifier, Composer composer, int changed) {
        addSpacer(height, modifier, composer, changed);
    }

    /**
     * Closes the last open group inside a Column, then the Column (its content, node, Layout and own
     * group); tells whether a trace runs.
     */
    public static boolean endColumnGroups(Composer composer) {
        // The inner replaceable group must close before the Column's groups, or the composer's
        // group nesting breaks.
        composer.endReplaceableGroup();
        LayoutGroups.endRow(composer);
        return ComposerKt.isTraceInProgress();
    }
}
