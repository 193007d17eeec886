/*
 * Creates Handlers whose messages are asynchronous, so synchronization barriers on the given
 * Looper do not hold them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHandlers {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
