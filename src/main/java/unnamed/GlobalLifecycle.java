/*
 * Lifecycle that is permanently resumed. getCurrentState always reports RESUMED. Adding an
 * observer immediately runs it through onCreate, onStart and onResume with the shared
 * DEFAULT_OBSERVER as owner, and removing one does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final NoOpLifecycleOwner DEFAULT_OBSERVER = new NoOpLifecycleOwner();

    @Override
    public final void addObserver(final Disposable disposable) {
        // Only DefaultLifecycleObserver instances are accepted, and anything else throws
        // IllegalArgumentException. Since no method here sends later callbacks, observers never
        // receive pause, stop or destroy.
        if (disposable instanceof DefaultLifecycleObserver) {
            final DefaultLifecycleObserver observer = (DefaultLifecycleObserver) disposable;
            final NoOpLifecycleOwner default_OBSERVER = GlobalLifecycle.DEFAULT_OBSERVER;
            observer.onCreate(default_OBSERVER);
            observer.onStart(default_OBSERVER);
            observer.onResume(default_OBSERVER);
            return;
        }
        throw new IllegalArgumentException((disposable + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
    }

    @Override
    public final LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    @Override
    public final void removeObserver(final Disposable disposable) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
