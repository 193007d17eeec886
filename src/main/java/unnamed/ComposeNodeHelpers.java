/*
 * Static helpers that each perform one step of emitting a layout node. They compute a Row's
 * measure policy and open its group, push the measure policy, locals and key hash into the node
 * through the updater, then apply the modifier and open the content group. The second set of
 * public methods are aliases that delegate to the first, and the private set writes a value to the
 * node only when it changed.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The steps of an inlined Layout (Row, Column, Box) that the decompiled Java composables call by
 * these names: open the layout's groups, set the node's measure policy, locals and key hash, run
 * the modifier materializer. ComposeGroupHelpers closes what these open.
 */
public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    /** A Row's measure policy (start-arranged), then opens the Layout's group [groupKey]. */
    public static MeasurePolicy rowMeasurePolicyInGroup(Arrangement arrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed, int groupKey) {
        // Only the arrangement's start arrangement is used. As in ColumnLayouts, the policy is
        // computed before the Layout group opens.
        MeasurePolicy policy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    /** Sets the node's measure policy and composition locals; returns the key-hash setter. */
    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer updater, MeasurePolicy measurePolicy, Composer localsUpdater, CompositionLocalMap locals) {
        set(updater, measurePolicy, node.getSetMeasurePolicy());
        set(localsUpdater, locals, node.getSetResolvedCompositionLocals());
        // The measure policy and the locals are applied before the key-hash setter is returned, so
        // the caller applies the hash last, through updateNodeIfChanged.
        return node.getSetCompositeKeyHash();
    }

    /** The key hash changed (or the node is new): remember it and hand it to the node. */
    public static void updateNodeIfChanged(int hash, Composer updater, int value, Function2 setter) {
        // Unlike set, this does no comparison: the caller has already decided that the hash
        // changed, and the remembered slot is updated before the setter runs.
        updater.updateRememberedValue(hash);
        updater.apply(value, setter);
    }

    /** Applies the modifier to the node, then opens the content's group [groupKey]. */
    public static void invokeWithUpdater(int changed, Function3 materializer, Object skippableUpdater, Composer composer, int groupKey) {
        // The materializer applies the modifier to the node before the content group opens, so the
        // content's groups nest inside that group, which ComposeGroupHelpers closes first.
        materializer.invoke(skippableUpdater, composer, changed);
        composer.startReplaceableGroup(groupKey);
    }

    // The same steps under the names other decompiled composables call them by.
    public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, Alignment.Vertical alignment, Composer composer, int changed, int groupKey) {
        return rowMeasurePolicyInGroup(arrangement, alignment, composer, changed, groupKey);
    }

    public static Function2 updateNode(ComposeUiNode.Companion node, Composer updater, MeasurePolicy policy, Composer composer, CompositionLocalMap locals) {
        return setMeasurePolicyAndLocals(node, updater, policy, updater, locals);
    }

    public static void updateCompositeKeyHash(int keyHash, Composer updater, int value, Function2 setKeyHash) {
        updateNodeIfChanged(keyHash, updater, value, setKeyHash);
    }

    public static void materialize(int changed, Function3 materializer, Object skippableUpdater, Composer composer, int groupKey) {
        invokeWithUpdater(changed, materializer, skippableUpdater, composer, groupKey);
    }

    /** Updater.set: hands [value] to the node only when it is new or changed. */
    private static void set(Composer updater, Object value, Function2 block) {
        // On first composition getInserting() is true, so the value is stored and applied. On
        // recomposition, an equal value (areEqual also accepts two nulls) is skipped, and a
        // different one is stored and applied again.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), value)) {
            updater.updateRememberedValue(value);
            updater.apply(value, block);
        }
    }
}
