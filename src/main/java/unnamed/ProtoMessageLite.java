/*
 * Lite message type with a name string, a status int and a flags int. Its single default instance
 * is created and registered with LiteMessage when the class loads, and dynamicMethod serves the
 * runtime's per-operation requests.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int flags_ = 4369;
    private String name_ = "";
    private int status_;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        LiteMessage.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Dispatches on i - 1. i = 1 returns byte 1, i = 3 returns the raw message info built on
        // the default instance, i = 4 returns a new instance, i = 5 returns a shell builder and i
        // = 6 returns the default instance. Every other value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoRawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.DEFAULT, ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageShell((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
