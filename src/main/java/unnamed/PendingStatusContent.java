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

public final class PendingStatusContent extends rb0 implements lz {
    public final int index;

    public PendingStatusContent(int i) {
        super(2);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-931690044, changed, -1, "com.dalralia.wallet.ui.screens.HistoryScreen.<anonymous>.<anonymous>.<anonymous> (HistoryScreen.kt:96)");
            }
            Modifier m978paddingVpY3zN4 = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(12), Dp.constructor_impl(6));
            Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion_2.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = ComposeNodeHelpers.rowMeasurePolicyInGroup(Arrangement.INSTANCE, centerVertically, composer, 48, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            gz constructor = companion.getConstructor();
            mz modifierMaterializerOf = LayoutKt.modifierMaterializerOf(m978paddingVpY3zN4);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer r3 = Updater.constructor_impl(composer);
            lz ifDifferent = ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, r3, rowMeasurePolicy, r3, currentCompositionLocalMap);
            if (r3.getInserting() || !zr1.d(r3.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeHelpers.updateNodeIfChanged(currentCompositeKeyHash, r3, currentCompositeKeyHash, ifDifferent);
            }
            ComposeNodeHelpers.invokeWithUpdater(0, modifierMaterializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion2 = Modifier.Companion_2;
            long color = WalletThemeKt.pressedTint;
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size_3ABfNKs(companion2, Dp.constructor_impl(12)), color, Dp.constructor_impl(2), 0L, 0, composer, 438, 24);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion2, Dp.constructor_impl(6)), composer, 6);
            TextKt.Text__4IGK_g(this.index + " " + StringResources_androidKt.stringResource(R.string.pending, composer, 0), null, color, TextUnitKt.getSp(12), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            if (ComposeGroupHelpers.endRowGroupsAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return ha1.a;
    }
}
