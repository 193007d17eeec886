/*
 * Renders a compact status row with a small spinning progress indicator followed by a label made
 * of the pending count and a localized word, both in the theme's warning color. The lambda is
 * invoked with the active Composer and a change bitmask. It either skips its whole group or builds
 * a Row node by hand, setting the node's measure policy, locals and modifier through helper calls
 * before adding three children. The captured pendingCount is the only state and is read once per
 * composition.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.dalralia.wallet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PendingStatusContent extends Lambda implements Function2 {
    /**
     * Count shown at the start of the label; it is printed as is, so zero or negative values get
     * no special handling.
     */
    public final int pendingCount;

    public PendingStatusContent(int pendingCount) {
        super(2);
        this.pendingCount = pendingCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the change bits report nothing relevant and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-931690044, changed, -1, "com.dalralia.wallet.ui.screens.HistoryScreen.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:96)");
            }
            // The padding sits on the row's own modifier, so it surrounds all three children
            // rather than any one of them.
            Modifier padding = ComposeJava.padding(Modifier.Companion, 12, 6);
            Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Opens a replaceable group; every group opened from here on must be closed in
            // matching order, so an early return before the end calls would leave the composer
            // unbalanced.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = ComposeNodeHelpers.rowMeasurePolicyInGroup(Arrangement.INSTANCE, centerVertically, composer, 48, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(padding);
            // A row node needs a matching applier; with any other applier composition stops here.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 ifDifferent = ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, composer, rowMeasurePolicy, composer, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeHelpers.updateNodeIfChanged(currentCompositeKeyHash, composer, currentCompositeKeyHash, ifDifferent);
            }
            ComposeNodeHelpers.invokeWithUpdater(0, modifierMaterializerOf, ComposeJava.skippableUpdater(composer), composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion2 = Modifier.Companion;
            // The same warning tint colors both the indicator and the text, so they read as one
            // status.
            long color = WalletThemeKt.warningTint;
            ComposeJava.CircularProgressIndicator(ComposeJava.size(companion2, 12), color, 2, composer, 438);
            SpacerKt.Spacer(ComposeJava.width(companion2, 6), composer, 6);
            // The label is the count, a space, then the localized string; for example, a count of
            // 3 produces "3 " followed by the pending text, at size 12 with medium weight.
            ComposeJava.Text(this.pendingCount + " " + StringResources_androidKt.stringResource(R.string.pending, composer, 0), color, 12, FontWeight.Companion.getMedium(), composer, 0);
            // Closes the row's groups; the trace event ends only when the helper reports that
            // tracing is in progress.
            if (ComposeGroupHelpers.endRowGroupsAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
