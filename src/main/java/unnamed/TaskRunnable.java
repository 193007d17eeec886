/*
 * Runnable whose kind picks the action on its target: 1 disconnects a SignInSession, 0 reports a
 * ConnectionStatus built with 4 to a ServiceConnectionClient's callbacks, and any other kind
 * passes a signed-out message to the owning client.
 */
package unnamed;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable (final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((SignInSession)target).disconnect();
                break;
            // The default label sits before case 0 but still only catches kinds other than 0 and
            // 1; its break keeps it from falling into case 0.
            default:
                com.google.android.gms.common.internal.a client = ((SignedOutHandler)target).owner.client;
                // The message starts with the client's runtime class name, e.g. "Foo disconnecting
                // because it was signed out."
                client.b(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            case 0:
                ConnectionStatus connectionResult = new ConnectionStatus(4);
                ServiceConnectionClient signInConnection = ((ServiceConnectionClient)target);
                signInConnection.callbacks.onError(connectionResult);
        }
    }
}
