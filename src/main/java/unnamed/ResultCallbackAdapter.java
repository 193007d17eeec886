/*
 * Passes connection outcomes of a client task to client.i.a: reportResult forwards the given
 * ConnectionResult as it is, and reportSuccess forwards ConnectionResult.RESULT_SUCCESS and
 * returns true.
 */
package unnamed;

public final class ResultCallbackAdapter extends ClientCallbackTask {
    public final com.google.android.gms.common.internal.a client;

    public ResultCallbackAdapter(com.google.android.gms.common.internal.a baseClient, int i) {
        super(baseClient, i, null);
        this.client = baseClient;
    }

    @Override
    public final void reportResult(ConnectionResult connectionResult) {
        com.google.android.gms.common.internal.a baseClient = this.client;
        baseClient.i.a(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean reportSuccess() {
        this.client.i.a(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
