/*
 * Defines a protocol-buffer lite message holding two integers, a key size and a version. A single
 * default instance, registered in the static block, backs newBuilder, parseFrom and the dispatcher
 * l. By ordinal, l returns new instances, builders, schema info or a lazily built shared parser.
 * Reads go through getKeySize, while setDefaultKeySize writes the field directly.
 */
package unnamed;

public final class KeyFormat extends GeneratedMessageLite {
    private static final KeyFormat DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyFormat();
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class,
                KeyFormat.DEFAULT_INSTANCE);
    }

    /**
     * Volatile so the double-checked locking in l publishes the new parser to other threads.
     */
    private static volatile Parser PARSER;
    private int keySize_;

    /**
     * Dispatches the generated-message operations by their ordinal.
     */
    @Override
    public final Object l(int method) {
        if (method == 0) {
            throw null;
        }
        // Ordinals are shifted by one, so l(7) reaches case 6 and returns the parser. l(0) throws
        // NullPointerException, and any ordinal above 7 is unsupported.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Field names are listed in the order of their field numbers, 1 then 2.
                    Object[] fields = {"keySize_", "version_"};
                    KeyFormat instance = DEFAULT_INSTANCE;
                    return new RawMessageInfo(instance, "", fields);
                }
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Lazily creates the shared parser with double-checked locking.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyFormat.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new c00();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) KeyFormat.DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(dc input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (KeyFormat) GeneratedMessageLite.parseFrom(
                KeyFormat.DEFAULT_INSTANCE, input, registry);
    }

    public static void setDefaultKeySize(KeyFormat container) {
       // Writes 64 straight into the given message rather than through a builder; a null container
       // throws NullPointerException.
       container.keySize_ = 64;
    }

    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private int version_;
    public static final int VERSION_FIELD_NUMBER = 2;
}
