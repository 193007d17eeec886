/*
 * Holds an immutable set of seven values describing how a remote model download is logged: error
 * code, schema version, two download-time flags, model type, download status and failure code.
 * newBuilder returns a builder filled with defaults, and equals, hashCode and toString all cover
 * the same seven fields.
 */
package unnamed;

import com.google.mlkit.common.sdkinternal.ModelType;

public final class RemoteModelLoggingOptions {
    public final ErrorCode errorCode;
    public final String tfliteSchemaVersion;
    public final boolean shouldLogRoughDownloadTime;
    public final boolean shouldLogExactDownloadTime;
    public final ModelType modelType;
    public final DownloadStatus downloadStatus;
    public final int failureStatusCode;

    /**
     * No null checks are made here. equals and hashCode call methods on errorCode,
     * tfliteSchemaVersion, modelType and downloadStatus, so those must be non-null.
     */
    public RemoteModelLoggingOptions(
            ErrorCode errorCode,
            String schemaVersion,
            boolean shouldLogRoughDownloadTime,
            boolean shouldLogExactDownloadTime,
            ModelType modelType,
            DownloadStatus downloadStatus,
            int failureStatusCode) {
        this.errorCode = errorCode;
        this.tfliteSchemaVersion = schemaVersion;
        this.shouldLogRoughDownloadTime = shouldLogRoughDownloadTime;
        this.shouldLogExactDownloadTime = shouldLogExactDownloadTime;
        this.modelType = modelType;
        this.downloadStatus = downloadStatus;
        this.failureStatusCode = failureStatusCode;
    }

    /**
     * Defaults are schema "NA", both flags false, UNKNOWN model type, NO_ERROR, UNKNOWN_STATUS and
     * code 0.
     */
    public static RemoteModelLoggingOptionsBuilder newBuilder() {
        RemoteModelLoggingOptionsBuilder builder = new RemoteModelLoggingOptionsBuilder();
        builder.tfliteSchemaVersion = "NA";
        builder.shouldLogRoughDownloadTime = false;
        // Each setFlags bit is ORed in after its defaults are set. Starting from 0 the byte
        // becomes 1, then 3, then 7.
        byte flags = (byte) (builder.setFlags | 1);
        builder.shouldLogExactDownloadTime = false;
        byte flags1 = builder.setFlags = (byte) (flags | 2);
        ModelType modelType = ModelType.UNKNOWN;
        if (modelType == null) {
            throw new NullPointerException("Null modelType");
        }
        builder.modelType = modelType;
        builder.errorCode = ErrorCode.NO_ERROR;
        builder.downloadStatus = DownloadStatus.UNKNOWN_STATUS;
        builder.failureStatusCode = 0;
        builder.setFlags = (byte) (flags1 | 4);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RemoteModelLoggingOptions other)) return false;
        // Compares exactly the fields hashCode mixes, so a new field must be added to both.
        return errorCode.equals(other.errorCode)
                && tfliteSchemaVersion.equals(other.tfliteSchemaVersion)
                && shouldLogRoughDownloadTime == other.shouldLogRoughDownloadTime
                && shouldLogExactDownloadTime == other.shouldLogExactDownloadTime
                && modelType.equals(other.modelType)
                && downloadStatus.equals(other.downloadStatus)
                && failureStatusCode == other.failureStatusCode;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field in declaration order. Booleans contribute
        // 1231 or 1237, the same values as Boolean.hashCode.
        return ((((((((errorCode.hashCode() ^ 1000003) * 1000003)
                ^ tfliteSchemaVersion.hashCode()) * 1000003)
                ^ (shouldLogRoughDownloadTime ? 1231 : 1237)) * 1000003
                ^ (shouldLogExactDownloadTime ? 1231 : 1237)) * 1000003
                ^ modelType.hashCode()) * 1000003
                ^ downloadStatus.hashCode()) * 1000003
                ^ failureStatusCode;
    }

    @Override
    public final String toString() {
        return "RemoteModelLoggingOptions{errorCode=" + errorCode.toString() +
                ", tfliteSchemaVersion=" + tfliteSchemaVersion +
                ", shouldLogRoughDownloadTime=" + shouldLogRoughDownloadTime +
                ", shouldLogExactDownloadTime=" + shouldLogExactDownloadTime +
                ", modelType=" + modelType.toString() +
                ", downloadStatus=" + downloadStatus.toString() +
                ", failureStatusCode=" + Integer.toString(failureStatusCode) +
                "}";
    }
}
