/*
 * Serializable wrapper holding a non-null throwable, with equality and hash taken from that
 * throwable.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        // Two failures are equal only when their exceptions compare equal, which keeps equals
        // consistent with hashCode.
        return (obj instanceof FailureResult) && Intrinsics.areEqual(this.exception, ((FailureResult) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        // For an IOException with message "x" this gives "Failure(java.io.IOException: x)".
        return "Failure(" + this.exception + ')';
    }
}
