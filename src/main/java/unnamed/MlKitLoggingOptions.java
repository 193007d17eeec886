package unnamed;

public final class MlKitLoggingOptions {
    public final String a;
    public final boolean b;
    public final int c;

    /**
     * libraryName must not be null, since equals and hashCode call methods on it.
     */
    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.a = libraryName;
        this.b = enableFirelog;
        this.c = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MlKitLoggingOptions) {
            MlKitLoggingOptions other = (MlKitLoggingOptions) obj;
            if (this.a.equals(other.a) && this.b == other.b && this.c == other.c) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false; each field is folded
        // in with the 1000003 multiplier.
        return (((this.a.hashCode() ^ 1000003) * 1000003) ^ (true != this.b ? 1237 : 1231)) * 1000003 ^ this.c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.a);
        sb.append(", enableFirelog=");
        sb.append(this.b);
        sb.append(", firelogEventType=");
        return l7.h(sb, this.c, "}");
    }
}
