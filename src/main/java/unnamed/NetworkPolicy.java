/*
 * Six policy constants; the static block pairs the integer codes 0 to 4 and -1 with them in a
 * SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        SparseArray<NetworkPolicy> policies = new SparseArray<>();
        policies.put(0, DEFAULT);
        policies.put(1, UNMETERED_ONLY);
        policies.put(2, UNMETERED_OR_DAILY);
        policies.put(3, FAST_IF_RADIO_AWAKE);
        policies.put(4, NEVER);
        // UNRECOGNIZED takes code -1 rather than following on as 5.
        policies.put(-1, UNRECOGNIZED);
    }
}
