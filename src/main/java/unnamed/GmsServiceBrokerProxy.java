/*
 * Client-side proxy over a binder. `getServiceFromBroker` writes the interface token, the
 * callbacks binder, the int 1 and the request into a `Parcel`, and sends it as transaction 46. It
 * then rethrows any exception recorded in the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getServiceFromBroker(BrokerCallbacks callbacks, ServiceRequestParcel request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // The callbacks go in as a strong binder so that the other side can call back
                // through them.
                data.writeStrongBinder(callbacks);
                data.writeInt(1);
                ServiceRequestWriter.write(request, data, 0);
                this.binder.transact(46, data, reply, 0);
                // `readException` turns an exception written into the reply by the remote side
                // into a thrown exception here.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged by casting it to an inferred unchecked type. This lets
     * checked exceptions such as `RemoteException` leave a method that declares none, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
