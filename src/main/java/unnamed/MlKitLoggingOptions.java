/*
 * Immutable value object holding a library name, a logging switch and an event type, with
 * equality, hashing and text form all based on those three fields.
 */
package unnamed;

public final class MlKitLoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    /**
     * libraryName must not be null, since equals and hashCode call methods on it.
     */
    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, which then returns false below.
        if (obj instanceof MlKitLoggingOptions) {
            MlKitLoggingOptions other = (MlKitLoggingOptions) obj;
            // Equal only when all three fields match; a null libraryName on the other object
            // compares false, but a null here throws.
            if (this.libraryName.equals(other.libraryName) && this.enableFirelog == other.enableFirelog && this.firelogEventType == other.firelogEventType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Objects equal under equals always get equal hashes, since the hash reads only the same three
     * fields.
     */
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false; each field is folded
        // in with the 1000003 multiplier.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (this.enableFirelog ? 1231 : 1237)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        return l7.h(sb, this.firelogEventType, "}");
    }
}
