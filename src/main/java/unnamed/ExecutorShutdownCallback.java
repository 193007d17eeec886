/*
 * Wraps a completion callback and a thread pool: each outcome is forwarded to the wrapped callback
 * first, then the pool is shut down.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends CompletionCallback {
    public final CompletionCallback completionCallback;
    public final ThreadPoolExecutor executorService;

    public ExecutorShutdownCallback(CompletionCallback completionCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.completionCallback = completionCallback;
        this.executorService = threadPoolExecutor;
    }

    @Override
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executorService;
        // The finally block shuts the pool down even when the wrapped handler throws; shutdown
        // lets already queued tasks run but accepts no new ones.
        try {
            this.completionCallback.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(CallbackResult result) {
        ThreadPoolExecutor threadPoolExecutor = this.executorService;
        // Same ordering as the failure path: forward the result, then always shut the pool down.
        try {
            this.completionCallback.onSuccess(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
