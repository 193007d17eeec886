/*
 * Runs one remote API call on a connected client and routes the outcome into a `CompletionSource`.
 * `runOnClient` executes the call, and a `RemoteException` becomes a `Status` that `onResult`
 * wraps as an error. Other runtime failures go straight to `setError`, while `DeadObjectException`
 * is rethrown. `notifyListener` records the source in the holder's pending map and attaches a
 * completion listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class RemoteCallTask extends RemoteResultCallback {
    public final CompletionSource callback;
    public final StatusMapper taskSource;
    public final RemoteApiCall method;

    public RemoteCallTask(int i, RemoteApiCall method, CompletionSource callback, StatusMapper taskSource) {
        super(i);
        this.callback = callback;
        this.method = method;
        this.taskSource = taskSource;
        // Mode 2 cannot be combined with a method that auto-resolves missing features. For
        // example, `new RemoteCallTask(2, m, …)` with `m.autoResolveMissingFeatures` true throws
        // before the object is usable.
        if (i == 2 && method.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // unnamed.RemoteResultCallback
    public final boolean shouldHandle(ClientConnection client) {
        return this.method.autoResolveMissingFeatures;
    }

    @Override // unnamed.RemoteResultCallback
    public final NamedVersion[] getFeatures(ClientConnection client) {
        return (NamedVersion[]) this.method.features;
    }

    @Override // unnamed.RemoteResultCallback
    public final void onResult(Status status) {
        // `getClass()` dereferences `taskSource`, so a null `taskSource` fails here with a
        // `NullPointerException`.
        this.taskSource.getClass();
        ApiCallException payload;
        // A status with a non-null `d` is wrapped as `ResolvableCallException`, and any other
        // status as a plain `ApiCallException`. Both end up as the source's error.
        if (status.d != null) {
            payload = new ResolvableCallException(status);
        } else {
            payload = new ApiCallException(status);
        }
        this.callback.setError(payload);
    }

    @Override // unnamed.RemoteResultCallback
    public final void onFailure(RuntimeException exception) {
        this.callback.setError(exception);
    }

    @Override // unnamed.RemoteResultCallback
    public final void runOnClient(ClientConnection client) {
        try {
            CompletionSource callback = this.callback;
            try {
                // Lets the remote exceptions below be caught.
                if (false) {
                    throw (DeadObjectException) null;
                }
                this.method.execute(client.client, callback);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e) {
                // A `RemoteException` is converted to a `Status` and reported through `onResult`,
                // the same route a failed status takes.
                onResult(statusFromRemoteException(e));
            } catch (RuntimeException e) {
                callback.setError(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // unnamed.RemoteResultCallback
    public final void notifyListener(PendingCallTracker holder, boolean flag) {
        Map map = holder.pendingTasks;
        CompletionSource value = this.callback;
        map.put(value, Boolean.valueOf(flag));
        // The entry stores `flag` for this source, and the listener built from the holder and the
        // source is attached to the source's task.
        value.task.addCompleteListener(new FieldName(holder, value, 8));
    }

    /**
     * Throws the given throwable unchanged without declaring it, so checked exceptions reach the
     * caller as they are.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
