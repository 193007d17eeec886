/*
 * Holds one shared IndexedHandler, constructed with argument 0, for static use.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final IndexedHandler defaultHandler = new IndexedHandler(0);
}
