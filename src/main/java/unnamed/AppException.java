/*
 * Unchecked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class AppException extends RuntimeException {
    public AppException(final String s) {
        super(s);
    }

    public AppException(final String s, final Throwable e) {
        super(s, e);
    }
}
