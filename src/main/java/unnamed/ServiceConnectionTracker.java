/*
 * Reference-counts service connections per ConnectionKey. bind records a connection in the key's
 * ConnectionState, creating the state on first use and cancelling any pending delayed release.
 * unbind removes the connection and, when none remain, posts message 0 for the key to the handler
 * after unbindDelayMillis. Both methods work on connectionStates while holding its lock, and the
 * constructor makes sure a shared ConnectionTracker exists.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceConnectionTracker {

    public static ServiceConnectionTracker instance;

    public static HandlerThread handlerThread;

    public static final Object LOCK = new Object();

    public final HashMap connectionStates = new HashMap<>();
    public final Context context;
    public volatile TrackerHandler handler;
    public final ConnectionTracker connectionTracker;
    public final long unbindDelayMillis;
    public final long connectionTimeoutMillis;

    public ServiceConnectionTracker(Context context, Looper looper) {
        ServiceCallback callback = new ServiceCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new TrackerHandler(looper, callback);
        // Checks again under ConnectionTracker.LOCK so that, when two constructors race, the
        // thread that loses reuses the instance the other one created.
        if (ConnectionTracker.instance == null) {
            Object trackerLock = ConnectionTracker.LOCK;
            synchronized (trackerLock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker created = new ConnectionTracker();
                    created.connections = new ConcurrentHashMap<>();
                    ConnectionTracker.instance = created;
                }
            }
        }
        ConnectionTracker tracker = ConnectionTracker.instance;
        Preconditions.checkNotNull(tracker);
        connectionTracker = tracker;
        unbindDelayMillis = 5000L;
        connectionTimeoutMillis = 300000L;
    }

    /**
     * The key is rebuilt from the four parameters, so they must produce a key equal to the one
     * used at bind time for the lookup to find the state; an unknown key, or a connection not
     * registered under it, throws IllegalStateException.
     */
    public final void unbind(String action, String packageName, int flags, TrackedServiceConnection serviceConnection, boolean useDynamicLookup) {
        ConnectionKey connectionKey = new ConnectionKey(action, packageName, flags, useDynamicLookup);
        synchronized (this.connectionStates) {
            ConnectionState connectionState = (ConnectionState) this.connectionStates.get(connectionKey);
            if (connectionState == null) {
                throw new IllegalStateException("Nonexistent connection status for service config: ".concat(connectionKey.toString()));
            }
            if (!connectionState.connections.containsKey(serviceConnection)) {
                throw new IllegalStateException("Trying to unbind a GmsServiceConnection  that was not bound before.  config=".concat(connectionKey.toString()));
            }
            connectionState.connections.remove(serviceConnection);
            if (connectionState.connections.isEmpty()) {
                // Release the connection after a delay once nobody uses it.
                Message message = this.handler.obtainMessage(0, connectionKey);
                this.handler.sendMessageDelayed(message, this.unbindDelayMillis);
            }
        }
    }

    public final boolean bind(ConnectionKey connectionKey, TrackedServiceConnection serviceConnection, String str) {
        boolean bound;
        synchronized (this.connectionStates) {
            ConnectionState connectionState = (ConnectionState) this.connectionStates.get(connectionKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, connectionKey);
                connectionState.connections.put(serviceConnection, serviceConnection);
                connectionState.add(str);
                this.connectionStates.put(connectionKey, connectionState);
            } else {
                // When a new client binds within the delay, this removes the pending message 0 for
                // the key, so the release that unbind scheduled does not happen while the state is
                // in use again.
                this.handler.removeMessages(0, connectionKey);
                if (connectionState.connections.containsKey(serviceConnection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=".concat(connectionKey.toString()));
                }
                connectionState.connections.put(serviceConnection, serviceConnection);
                // With state 1 the new client is told at once through onServiceConnected, using
                // the stored componentName and binder; with state 2, add(str) is called again; any
                // other state only registers the connection.
                int i = connectionState.state;
                if (i == 1) {
                    serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                } else if (i == 2) {
                    connectionState.add(str);
                }
            }
            // bound is read inside the lock, so the returned value belongs to the same state that
            // was just updated.
            bound = connectionState.bound;
        }
        return bound;
    }
}
