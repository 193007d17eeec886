/*
 * Message class with three fields: an int version, a byte-string key value and a nested KeyParams.
 * A single default instance, created and registered in the static block, backs newBuilder and
 * parseFrom. The same instance backs dynamicMethod, through which LiteMessage obtains the message
 * info, new instances, builders, the default and a lazily made parser. The static setters write
 * the fields directly.
 */
package unnamed;

public final class KeyProto extends LiteMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Unset fields read as Bytes.EMPTY and 0; params_ stays null until set.
     */
    private Bytes keyValue_ = Bytes.EMPTY;
    private KeyParams params_;
    private int version_;
    private static final KeyProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyProto();
        LiteMessage.registerDefault(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(KeyProto key) {
        key.version_ = 0;
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyValue(KeyProto key, LiteralBytes keyValue) {
        // Calling getClass() throws NullPointerException when key is null.
        key.getClass();
        key.keyValue_ = keyValue;
    }

    public static void setParams(KeyProto key, KeyParams params) {
        key.getClass();
        // Both key and params are null-checked this way, so this setter never stores null.
        params.getClass();
        key.params_ = params;
    }

    public static KeyProto parseFrom(Bytes bytes, ExtensionLookup extensionLookup) throws InvalidProtoException {
        return (KeyProto) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensionLookup);
    }

    public final Bytes getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params reads as the KeyParams default instance, never null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        if (i == 0) {
            throw null;
        }
        // After subtracting one, 0 returns the byte 1, 1 returns null, 2 the message info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser; other values throw
        // UnsupportedOperationException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 1) {
            return null;
        }
        if (i2 == 2) {
            // The field names are listed in field-number order: 1, 2, 3.
            return new LiteMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
        }
        if (i2 == 3) {
            return new KeyProto();
        }
        if (i2 == 4) {
            return new KeyProtoBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw new UnsupportedOperationException();
        }
        // Lazy creation with double checking: the volatile PARSER lets readers see a fully built
        // parser, and the lock keeps two threads from each making one.
        MessageParser parser = PARSER;
        if (parser == null) {
            synchronized (KeyProto.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultMessageParser();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }
}
