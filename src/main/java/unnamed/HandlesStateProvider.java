/*
 * Connects a saved-state registry to a view model, created lazily, that holds named state handles.
 * restoreState merges the bundle already held with the registry's bundle stored under a fixed key,
 * and does this once until the next save. saveState returns that merged bundle plus each handle's
 * own saved state. It also clears the restored flag, so the next restoreState reads the registry
 * again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class HandlesStateProvider implements StateSaver {

    public final StateRegistry registry;
    /**
     * True between a restoreState and the next saveState; while it is set, restoreState does
     * nothing.
     */
    public boolean restored;
    public Bundle restoredState;

    public final LazyValue viewModelLazy;

    public HandlesStateProvider(StateRegistry savedStateRegistry, ModelStoreOwner viewModelStoreOwner) {
        KotlinSupport.checkParameterNotNull(savedStateRegistry, "savedStateRegistry");
        KotlinSupport.checkParameterNotNull(viewModelStoreOwner, "viewModelStoreOwner");
        this.registry = savedStateRegistry;
        this.viewModelLazy = KotlinSupport.lazyOf(new HandlesViewModelInitializer(viewModelStoreOwner, 0));
    }

    public final void restoreState() {
        if (!this.restored) {
            Bundle bundle = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = this.restoredState;
            if (bundle3 != null) {
                bundle2.putAll(bundle3);
            }
            if (bundle != null) {
                // Registry entries are put last, so on a key clash they override values already
                // held.
                bundle2.putAll(bundle);
            }
            this.restoredState = bundle2;
            this.restored = true;
            // Forces the view model to be created; the value itself is not used here.
            HandlesViewModel viewModel = (HandlesViewModel) this.viewModelLazy.getValue();
        }
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) this.viewModelLazy.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saveState = ((StateHandle) entry.getValue()).stateProvider.saveState();
            // A handle that returns Bundle.EMPTY itself adds nothing, so any entry copied from
            // restoredState under that key stays.
            if (!KotlinSupport.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(str, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }
}
