/*
 * Static helper that computes a Column's measure policy with start alignment and then opens a
 * replaceable group for its Layout. The caller must close that group once the node is emitted.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Shared steps of the decompiled composables' inline Column: its measure policy, then the Layout group. */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    /** A Column aligned at the start, then opens the group of its Layout ([groupKey]). */
    public static MeasurePolicy columnMeasurePolicy(Alignment.Companion alignment, Arrangement.Vertical vertical, Composer composer, int changed, int groupKey) {
        // The policy is computed before the group opens, so its remembered state sits in the
        // caller's current group and not inside the Layout group.
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }
}
