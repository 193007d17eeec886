/*
 * Protobuf-lite message with two int fields, keySize_ and version_, numbered 2 and 3. One default
 * instance is registered with the runtime when the class loads. dynamicMethod answers the
 * runtime's numbered requests with a flag byte, null, the message info, a new instance, a builder,
 * the default instance or a lazily created shared parser. Builders start from the default
 * instance, and parsing goes through GeneratedMessage.parseMessage.
 */
package unnamed;

public final class KeyTemplateProto extends GeneratedMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyTemplateProto DEFAULT_INSTANCE = new KeyTemplateProto();
    private int keySize_;
    private int version_;

    static {
        GeneratedMessage.registerDefaultInstance(KeyTemplateProto.class, DEFAULT_INSTANCE);
    }

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes keySize_ directly, with no check on the value.
     */
    public static void setKeySize(KeyTemplateProto keyTemplateProto, int i) {
        keyTemplateProto.keySize_ = i;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        if (i == 0) {
            throw null;
        }
        Object byte1;
        // Requests are numbered from 1, so i - 1 maps them to cases 0 to 6; for example, i of 7
        // returns the parser and anything above 7 is unsupported.
        switch (i - 1) {
            case 0:
                byte1 = (byte) 1;
                return byte1;
            case 1:
                byte1 = null;
                return byte1;
            case 2:
                // Field names in the order the message info describes them.
                Object[] objArr = {"keySize_", "version_"};
                KeyTemplateProto keyTemplateProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyTemplateProto, "", objArr);
            case 3:
                return new KeyTemplateProto();
            case 4:
                return new KeyTemplateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the recheck under the class lock stops two threads from
                // creating separate parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyTemplateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyTemplateProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ProtocolBufferException {
        return (KeyTemplateProto) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
