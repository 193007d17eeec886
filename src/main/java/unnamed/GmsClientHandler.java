/*
 * Dispatches looper messages for a GMS client by message.what, using arg1 to match each message
 * against the client's counter v. Codes 3, 4 and 5 pass a ConnectionResult to the client's i. Code
 * 6 moves the client to state 5, notifies the suspension listener and then calls the static s
 * helper. Codes 1, 2 and 7 carry a ClientCallback that is delivered when it has a listener, marked
 * used and unregistered. Any other code is logged with Log.wtf.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

public final class GmsClientHandler extends LooperHandler {
    public final com.google.android.gms.common.internal.BaseGmsClient client;

    public GmsClientHandler(com.google.android.gms.common.internal.BaseGmsClient baseGmsClient, Looper looper) {
        super(looper);
        this.client = baseGmsClient;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int iStatusCode;
        int iStatusCode2;
        int iStatusCode3;
        // Messages from an older connection attempt only release their callbacks
        if (this.client.v.get() != message.arg1) {
            iStatusCode2 = message.what;
            if (iStatusCode2 != 2 && iStatusCode2 != 1 && iStatusCode2 != 7) {
                return;
            }
            ClientCallback callback = (ClientCallback) message.obj;
            // getClass() throws a NullPointerException when obj is null, before unregister is
            // reached.
            callback.getClass();
            callback.unregister();
            return;
        }
        iStatusCode = message.what;
        // While client.q() returns false, codes 1, 7, 4 and 5 only unregister the callback in obj,
        // so for codes 4 and 5 obj must also hold a ClientCallback.
        if ((iStatusCode == 1 || iStatusCode == 7 || iStatusCode == 4 || iStatusCode == 5) && !this.client.q()) {
            ClientCallback callback2 = (ClientCallback) message.obj;
            callback2.getClass();
            callback2.unregister();
            return;
        }
        iStatusCode2 = message.what;
        PendingIntent pendingIntent2 = null;
        if (iStatusCode2 == 4) {
            com.google.android.gms.common.internal.BaseGmsClient gmsClient = this.client;
            // The status from arg2 is stored on the client in s, where the code-5 branch later
            // reads it.
            gmsClient.s = new ConnectionResult(message.arg2);
            if (!gmsClient.t) {
                if (!TextUtils.isEmpty(gmsClient.m())) {
                    if (!TextUtils.isEmpty(null)) {
                        try {
                            Class.forName(this.client.m());
                            if (!this.client.t) {
                                this.client.t(3, null);
                                return;
                            }
                        } catch (ClassNotFoundException e) {
                        }
                    }
                }
            }
            com.google.android.gms.common.internal.BaseGmsClient gmsClient2 = this.client;
            ConnectionResult result = gmsClient2.s;
            // When no result was stored, a ConnectionResult built from 8 is reported instead, so
            // i.a never receives null.
            if (result == null) {
                result = new ConnectionResult(8);
            }
            gmsClient2.i.a(result);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (iStatusCode2 == 5) {
            com.google.android.gms.common.internal.BaseGmsClient gmsClient3 = this.client;
            ConnectionResult result2 = gmsClient3.s;
            if (result2 == null) {
                result2 = new ConnectionResult(8);
            }
            gmsClient3.i.a(result2);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (iStatusCode2 == 3) {
            Object obj = message.obj;
            // obj becomes the result's intent only when it is a PendingIntent; any other object
            // leaves it null.
            if (obj instanceof PendingIntent) {
                pendingIntent2 = (PendingIntent) obj;
            }
            ConnectionResult result3 = new ConnectionResult(message.arg2, pendingIntent2);
            this.client.i.a(result3);
            this.client.getClass();
            System.currentTimeMillis();
            return;
        }
        if (iStatusCode2 == 6) {
            // The client moves to state 5 before the listener held in n is told of the suspension,
            // with arg2 as the cause; a null n skips only the notification.
            this.client.t(5, null);
            com.google.android.gms.common.internal.BaseGmsClient gmsClient4 = this.client;
            CallbacksHolder holder = gmsClient4.n;
            if (holder != null) {
                ((ConnectionListener) holder.callbacks).onConnectionSuspended(message.arg2);
            }
            gmsClient4.getClass();
            System.currentTimeMillis();
            com.google.android.gms.common.internal.BaseGmsClient.s(this.client, 5, 1, null);
            return;
        }
        // Code 2 is dropped, with only an unregister, when client.p() returns false.
        if (iStatusCode2 == 2 && !this.client.p()) {
            ClientCallback callback3 = (ClientCallback) message.obj;
            callback3.getClass();
            callback3.unregister();
            return;
        }
        iStatusCode3 = message.what;
        if (iStatusCode3 == 2 || iStatusCode3 == 1 || iStatusCode3 == 7) {
            ClientCallback callback4 = (ClientCallback) message.obj;
            Object listener;
            // The listener is read under the callback's lock and delivered outside it, and then
            // used is set under the lock again. A null listener skips deliver, but the callback is
            // still marked used and unregistered.
            synchronized (callback4) {
                listener = callback4.listener;
                if (callback4.used) {
                    callback4.toString();
                }
            }
            if (listener != null) {
                callback4.deliver();
            }
            synchronized (callback4) {
                callback4.used = true;
            }
            callback4.unregister();
            return;
        }
        Exception exc = new Exception();
        Log.wtf("GmsClient", "Don't know how to handle message: " + iStatusCode3, exc);
    }
}
