/*
 * Exception that wraps a Google Play services Status and passes it unchanged to the
 * StatusException superclass.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends StatusException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
