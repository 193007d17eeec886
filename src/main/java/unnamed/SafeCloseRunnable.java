/*
 * Runnable that, when run, calls safeClose on its stored image reader proxy, so the close happens
 * on whichever thread runs it.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

/** @noinspection ClassCanBeRecord*/
public final class SafeCloseRunnable implements Runnable {
    public final int index;
    public final SafeCloseImageReaderProxy proxy;

    public SafeCloseRunnable(SafeCloseImageReaderProxy proxy, int index) {
        this.index = index;
        this.proxy = proxy;
    }

    @SuppressWarnings("all")
    @Override
    public final void run() {
        proxy.safeClose();
    }
}
