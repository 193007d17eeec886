/*
 * Runs a Runnable on the next frame by wrapping it in a FrameCallbackAdapter and posting it to the
 * calling thread's Choreographer, so it needs a Looper thread.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameScheduler {
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable, 1));
    }
}
