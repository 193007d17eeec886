/*
 * Abstract base for a remote call of a given method type. Subclasses report a failure Status or a
 * runtime exception, declare the features they need, say whether they should run, and register
 * with a result tracker.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteResultCallback {

    public final int methodType;

    public RemoteResultCallback(int methodType) {
        this.methodType = methodType;
    }

    public abstract void reportFailure(Status status);

    public abstract void reportException(RuntimeException runtimeException);

    public abstract ApiFeature[] getFeatures(ClientContext context);

    public abstract void run(ClientContext context) throws DeadObjectException;

    public abstract boolean shouldRun(ClientContext context);

    public abstract void register(ResultTracker tracker, boolean z);

    public static Status remoteExceptionToStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Builds "SimpleName: message" and wraps it in a Status with code 19. For example, a
        // DeadObjectException with message "gone" gives "DeadObjectException: gone". A null
        // message appears as "null".
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString());
    }
}
