/*
 * Lookup contract that tests for, and fetches, a factory keyed by class.
 */
package unnamed;

public interface ComponentRegistry {
    RegisteredFactory getFactory(Class cls);

    boolean hasFactory(Class cls);
}
