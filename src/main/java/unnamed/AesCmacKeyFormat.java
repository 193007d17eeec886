/*
 * Protobuf-lite message holding an int key size and an optional AesCmacParams, with one default
 * instance created and registered when the class loads. Static helpers write fields directly on a
 * given instance. Building, parsing and field reflection go through dynamicMethod, whose numbered
 * cases return a presence flag, the field layout, a new instance, a builder, the default instance
 * or a lazily created parser.
 */
package unnamed;

public final class AesCmacKeyFormat extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final AesCmacKeyFormat DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod under double-checked locking; volatile so other
     * threads see the finished parser.
     */
    private static volatile Parser PARSER = null;
    private int keySize_;
    private AesCmacParams params_;

    static {
        AesCmacKeyFormat aesCmacKeyFormat = new AesCmacKeyFormat();
        DEFAULT_INSTANCE = aesCmacKeyFormat;
        GeneratedMessageLite.registerDefaultInstance(AesCmacKeyFormat.class, aesCmacKeyFormat);
    }

    public static void setParams(AesCmacKeyFormat aesCmacKeyFormat, AesCmacParams value) {
        // getClass only forces a NullPointerException when the target instance is null; the value
        // itself is not checked.
        aesCmacKeyFormat.getClass();
        aesCmacKeyFormat.params_ = value;
    }

    public static AesCmacKeyFormatBuilder newBuilder() {
        return (AesCmacKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCmacKeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AesCmacKeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setDefaultKeySize(AesCmacKeyFormat aesCmacKeyFormat) {
        aesCmacKeyFormat.keySize_ = 32;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams value = this.params_;
        // An unset params field reads as the shared AesCmacParams default rather than null.
        return value == null ? AesCmacParams.getDefaultInstance() : value;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        if (i == 0) {
            throw null;
        }
        // i is shifted down by one before the switch, so i of 1 reaches case 0 and i of 7 reaches
        // the parser case; anything above 7 ends in UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names are listed in field-number order, keySize_ as field 1 and params_ as
                // field 2, matching the constants above.
                Object[] objArr = {"keySize_", "params_"};
                AesCmacKeyFormat aesCmacKeyFormat = DEFAULT_INSTANCE;
                return new RawMessageInfo(aesCmacKeyFormat, "", objArr);
            }
            case 3:
                return new AesCmacKeyFormat();
            case 4:
                return new AesCmacKeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AesCmacKeyFormat.class) {
                        // Re-read inside the lock so a parser created by another thread after the
                        // first check is reused, not replaced.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
