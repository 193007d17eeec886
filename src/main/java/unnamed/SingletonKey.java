/*
 * Key type whose instances are all equal to one another, with `hashCode` taken from the class so
 * that it agrees with `equals`.
 */
package unnamed;

public final class SingletonKey implements LookupKey {

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
