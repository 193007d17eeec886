/*
 * Ties a SavedStateHandle's provider to a SavedStateRegistry under a key, and to a Lifecycle.
 * attach marks the controller attached, observes the lifecycle and registers the provider. On
 * ON_DESTROY it clears the flag and stops observing.
 */
package unnamed;

public final class SavedStateController implements LifecycleEventObserver {
    public boolean attached;
    public final SavedStateHandle provider;
    public final String key;

    public SavedStateController(String str, SavedStateHandle savedStateHandle) {
        this.key = str;
        this.provider = savedStateHandle;
    }

    public final void attach(SavedStateRegistry registry, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // A second attach before ON_DESTROY throws IllegalStateException.
        if (this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner".toString());
        }
        this.attached = true;
        lifecycle.addObserver(this);
        SavedStateProvider savedStateProvider = this.provider.saveStateProvider;
        registry.registerSavedStateProvider(this.key, savedStateProvider);
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            // Only the lifecycle observer is removed here; the registry is not touched.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
