/*
 * Binder proxy that passes its binder, string and int straight to BaseBinderProxy and adds
 * RemoteCallbacks.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements RemoteCallbacks {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
