/*
 * Looks up instances by Class through the abstract getProvider and getSetProvider lookups; get2
 * yields null when no provider exists for the type.
 */
package unnamed;

import java.util.Set;

public abstract class ClassProviderBase implements ClassProvider {
    @Override
    public Object get2(Class type) {
        InstanceProvider provider = getProvider(type);
        if (provider == null) return null;
        return provider.get();
    }

    @Override
    public Set getAll(Class type) {
        // Unlike get2, this uses the set provider's result without a null check and casts it to
        // Set.
        return (Set) getSetProvider(type).get();
    }
}
