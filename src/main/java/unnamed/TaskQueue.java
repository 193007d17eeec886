/*
 * Pairs an executor with a deque of queued tasks, both set at construction.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class TaskQueue implements TaskSubmitter, TaskRunner {
    /**
     * Public and not final, so callers may replace the deque.
     */
    public ArrayDeque queue;
    public final Executor executor;

    public TaskQueue(final Executor executor) {
        new HashMap<>();
        queue = new ArrayDeque();
        this.executor = executor;
    }
}
