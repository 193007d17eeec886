/*
 * Creates Handlers for a Looper that prefer asynchronous messages, which the Looper's sync
 * barriers do not hold back. The constructor also builds a four-thread pool with
 * WorkerThreadFactory.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends ExecutorBase {
    public volatile Handler handler;
    public final Object lock = new Object();

    public HandlerExecutor() {
        Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        // From API 28, creation is handed to AsyncHandlers.createAsync without reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(looper);
        }
        try {
            // Older releases reach the hidden Handler(Looper, Callback, boolean) constructor
            // reflectively, passing no callback and true for the boolean.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException unused) {
            // If that constructor cannot be found or invoked, a plain Handler on the same looper
            // is returned, so callers still get a handler.
            return new Handler(looper);
        }
    }
}
