/*
 * Lifecycle owner that always reports the shared GlobalLifecycle instance.
 */
package unnamed;

public final class NoOpLifecycleOwner implements LifecycleOwner {
    @Override // unnamed.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
