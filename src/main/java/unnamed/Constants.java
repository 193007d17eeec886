/*
 * Holds a zero default; loading the class builds an IndexedAction(0).
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE = 0;

    static {
        new IndexedAction(0);
    }
}
