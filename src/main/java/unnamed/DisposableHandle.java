/*
 * Single-method contract: dispose() takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Implementations release what they hold. Nothing here says whether a second call is allowed.
 */
public interface DisposableHandle {
    void dispose();
}
