/*
 * Future marker type for results that may still be in progress.
 */
package unnamed;

import java.util.concurrent.Future;

public interface PendingResult extends Future {
}
