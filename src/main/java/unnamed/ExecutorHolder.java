/*
 * Linked node that pairs a Runnable with the Executor chosen for it; EMPTY, built by the
 * no-argument constructor, has both set to null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final ExecutorHolder EMPTY = new ExecutorHolder();
    /**
     * The only mutable field, so nodes can be chained after they are constructed.
     */
    public ExecutorHolder next;
    public final Runnable runnable;
    public final Executor executor;

    public ExecutorHolder() {
        this.runnable = null;
        this.executor = null;
    }

    /**
     * A node built this way is always paired with DirectExecutor.INSTANCE, whatever the caller
     * wants.
     */
    public ExecutorHolder(RunnableTask runnable) {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        this.runnable = runnable;
        this.executor = directExecutor;
    }
}
