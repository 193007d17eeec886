/*
 * Wraps a non-null Throwable as a failure value. The static block builds one instance with a fixed
 * message and discards it.
 */
package unnamed;

import java.util.Objects;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(new FutureFailureError("Failure occurred while trying to finish a future.", 0));
    }

    public FailureHolder(Throwable th) {
        boolean captureCauses = FutureBase.captureCauses;
        Objects.requireNonNull(th);
        this.failure = th;
    }
}
