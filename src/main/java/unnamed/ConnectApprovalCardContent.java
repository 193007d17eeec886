/*
 * Fills a card on the connect approval screen with a padded column of label/value rows taken from
 * the request's params map. Five optional keys (name, symbol, initialSupply, decimals, maxSupply)
 * each add a row and an 8-unit spacer only when present. A final contract row always appears, and
 * its text is chosen from sourceCode and language. The column node is built by hand on the
 * composer, and its groups and node are closed at the end.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.unit.Dp;

import com.dalralia.wallet.data.models.ConnectRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectApprovalCardContent extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final ConnectRequest request;

    public ConnectApprovalCardContent(ConnectRequest connectRequest) {
        super(3);
        this.request = connectRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1990902713, intValue, -1, "com.dalralia.wallet.ui.screens.ConnectApprovalScreen.<anonymous>.<anonymous> (ConnectApprovalScreen.kt:147)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedModifier = ComposeJava.padding(companion, 16, 16);
            composer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(companion2, top, composer, 0, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            // The node can only be emitted through an Applier; any other applier goes to
            // invalidApplier before a node is created or reused.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is created from the ComposeUiNode constructor; on
            // later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = composer; // Updater(composer) is the composer itself
            Function2 setCompositeKeyHash = ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
            // The key hash is written only while inserting or when the remembered value differs
            // from the current hash, so an unchanged recomposition skips the update.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeNodeHelpers.updateCompositeKeyHash(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ComposeNodeHelpers.materialize(0, materializer, ComposeJava.skippableUpdater(composer), composer, 2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String str = this.request.getParams().get("name");
            composer.startReplaceableGroup(687505777);
            // Each optional row sits in its own keyed group that is opened and closed even when
            // the value is null, so the composer sees the same group sequence whether or not the
            // param exists. For example, params holding only name and symbol give two rows, each
            // followed by an 8-unit spacer.
            if (str != null) {
                ConnectApprovalScreenKt.FieldRow("Название", str, composer, 6);
                BoxLayouts.verticalSpacer(8, companion, composer, 6);
            }
            composer.endReplaceableGroup();
            String str2 = this.request.getParams().get("symbol");
            composer.startReplaceableGroup(687505887);
            if (str2 != null) {
                ConnectApprovalScreenKt.FieldRow("Символ", str2, composer, 6);
                BoxLayouts.verticalSpacer(8, companion, composer, 6);
            }
            composer.endReplaceableGroup();
            String str3 = this.request.getParams().get("initialSupply");
            composer.startReplaceableGroup(687506002);
            if (str3 != null) {
                ConnectApprovalScreenKt.FieldRow("Выпуск", str3, composer, 6);
                BoxLayouts.verticalSpacer(8, companion, composer, 6);
            }
            composer.endReplaceableGroup();
            String str4 = this.request.getParams().get("decimals");
            composer.startReplaceableGroup(687506112);
            if (str4 != null) {
                ConnectApprovalScreenKt.FieldRow("Знаков", str4, composer, 6);
                BoxLayouts.verticalSpacer(8, companion, composer, 6);
            }
            composer.endReplaceableGroup();
            String str5 = this.request.getParams().get("maxSupply");
            composer.startReplaceableGroup(687506223);
            if (str5 != null) {
                ConnectApprovalScreenKt.FieldRow("Предел коллекции", str5, composer, 6);
                BoxLayouts.verticalSpacer(8, companion, composer, 6);
            }
            composer.endReplaceableGroup();
            CharSequence sourceCode = this.request.getParams().get("sourceCode");
            String str6;
            // A missing or blank sourceCode, such as whitespace only, selects the default label.
            // Otherwise language must equal "solidity" exactly, so a null language or "Solidity"
            // falls to the .q label.
            if (sourceCode == null || AddressUtils.isBlank(sourceCode)) {
                str6 = "стандартный, собирает узел";
            } else {
                str6 = Intrinsics.areEqual(this.request.getParams().get("language"), "solidity") ? "свой на Solidity" : "свой на .q";
            }
            // The contract row is unconditional and, unlike the optional rows, has no spacer after
            // it.
            ConnectApprovalScreenKt.FieldRow("Контракт", str6, composer, 6);
            // These calls unwind, innermost first, the groups and the node opened before the rows;
            // dropping or reordering one unbalances the composer's group stack.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
