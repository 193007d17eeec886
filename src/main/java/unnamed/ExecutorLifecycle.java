/*
 * Declares two members: a boolean isShutdown query and a void shutdown command.
 */
package unnamed;

public interface ExecutorLifecycle {
    boolean isShutdown();
    void shutdown();
}
