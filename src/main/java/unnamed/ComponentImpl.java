/*
 * A single component object serving as the activity, fragment, view and service component at once,
 * keeping its parent and a provider that hands back this same instance.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentImpl implements ActivityComponent, FragmentComponent, ViewComponent, ServiceComponent {
    public final ComponentImpl componentImpl = this;
    public final ParentComponent parent;
    public final Provider onThreadCheckViolationProvider;

    public ComponentImpl(ParentComponent parent) {
        this.parent = parent;
        // The lambda returns the componentImpl field, already set to this because field
        // initializers run before the constructor body.
        onThreadCheckViolationProvider = ProviderUtil.create((ComponentProvider) () -> componentImpl);
    }
}
