/*
 * Holds a completion outcome as an optional cause plus an aborted flag. The shared DEFAULT and
 * ABORTED instances are built only when FutureBase.GENERATE_CANCELLATION_CAUSES is false;
 * otherwise both stay null, so code that reads them must handle null.
 */
package unnamed;

public final class CompletionResult {
    public static CompletionResult DEFAULT;
    public static CompletionResult ABORTED;
    public final Throwable cause;
    public final boolean aborted;

    static {
        if (FutureBase.GENERATE_CANCELLATION_CAUSES) {
            DEFAULT = null;
            ABORTED = null;
        } else {
            DEFAULT = new CompletionResult(null, false);
            ABORTED = new CompletionResult(null, true);
        }
    }

    public CompletionResult(final Throwable cause, final boolean aborted) {
        this.cause = cause;
        this.aborted = aborted;
    }
}
