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

/** Shared steps of the decompiled composables' inline Layout: the node's policy, locals, key hash and modifier. */
public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    /** A Row arranged from the start, then opens the group of its Layout ([groupKey]). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, Alignment.Vertical alignment, Composer composer, int changed, int groupKey) {
        MeasurePolicy policy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    /** Sets the node's measure policy and composition locals; gives back the key-hash setter. */
    public static Function2 updateNode(ComposeUiNode.Companion node, Composer updater, MeasurePolicy policy, Composer composer, CompositionLocalMap locals) {
        set(updater, policy, node.getSetMeasurePolicy());
        set(updater, locals, node.getSetResolvedCompositionLocals());
        return node.getSetCompositeKeyHash();
    }

    public static void updateCompositeKeyHash(int keyHash, Composer updater, int value, Function2 setKeyHash) {
        updater.updateRememberedValue(keyHash);
        updater.apply(value, setKeyHash);
    }

    /** Applies the node's modifier, then opens the group of the layout's content ([groupKey]). */
    public static void materialize(int changed, Function3 materializer, Object skippableUpdater, Composer composer, int groupKey) {
        materializer.invoke(skippableUpdater, composer, changed);
        composer.startReplaceableGroup(groupKey);
    }

    /** What Updater.set does: applies a new value to the node. */
    private static void set(Composer updater, Object value, Function2 block) {
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), value)) {
            updater.updateRememberedValue(value);
            updater.apply(value, block);
        }
    }
}
