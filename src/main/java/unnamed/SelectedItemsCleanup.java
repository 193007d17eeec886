/*
 * Coroutine step that walks a set of NavBackStackEntry values read from a Compose State. It
 * releases, through the owner's state holder, each entry that is neither in that holder's current
 * entry list nor in the pinned list. It runs to completion without suspending and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;
import java.util.Set;

public final class SelectedItemsCleanup extends SuspendLambda implements Function2 {
    public final State selectedItems;
    public final Navigator owner;
    public final SnapshotStateList pinnedItems;

    public SelectedItemsCleanup(State state, Navigator navigator, SnapshotStateList snapshotStateList, Continuation continuation) {
        super(2, continuation);
        this.selectedItems = state;
        this.owner = navigator;
        this.pinnedItems = snapshotStateList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance that holds the same state, owner and pinned list.
        return new SelectedItemsCleanup(this.selectedItems, this.owner, this.pinnedItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedItemsCleanup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The State's value must be a Set of NavBackStackEntry, or the cast fails; each entry is
        // checked on its own.
        for (NavBackStackEntry navBackStackEntry : (Set<NavBackStackEntry>) this.selectedItems.getValue()) {
            NavHostController navHostController = this.owner;
            // An entry is kept if it appears in the flow's current list or among the pinned items;
            // both checks use contains, so equals decides membership, and the flow list is read
            // again for every entry.
            if (!((List) navHostController.getStateHolder().state.flow.getValue()).contains(navBackStackEntry) && !this.pinnedItems.contains(navBackStackEntry)) {
                // Example: with selected {A, B, C}, a current list of [A] and pinned [B], only C
                // is released.
                navHostController.getStateHolder().releaseEntry(navBackStackEntry);
            }
        }
        return Unit.INSTANCE;
    }
}
