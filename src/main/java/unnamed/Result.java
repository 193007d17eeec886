package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps either a plain success value or a kotlin.Result.Failure. Equality and hashing use only the wrapped
 * value.
 */
public final class Result implements Serializable {
    public static final int NO_FLAGS = 0;

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Returns the wrapped exception for a kotlin.Result.Failure, and null for any other value, including
     * null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        return obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
    }

    public static final boolean isFailure(Object obj) {
        return obj instanceof kotlin.Result.Failure;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Result) {
            return Intrinsics.areEqual(this.value, ((Result) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) obj).toString();
        }
        // A non-failure value prints as Success(value). A null value prints as "Success(null)".
        return "Success(" + obj + ")";
    }
}
