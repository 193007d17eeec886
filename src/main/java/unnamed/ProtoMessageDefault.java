/*
 * Lite protobuf message with four int fields, registered under its class with a shared default
 * instance at class load; dispatchMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessageDefault extends LiteMessage implements ProtoMessageInfo {
    private static final ProtoMessageDefault DEFAULT_INSTANCE;
    private int errorCode;
    /**
     * maxSize starts at 100 on every new instance, the other fields at 0.
     */
    private int maxSize = 100;
    private int status;
    private int timeout;

    static {
        ProtoMessageDefault instance = new ProtoMessageDefault();
        DEFAULT_INSTANCE = instance;
        // Registration happens once, in the static block, so getDefaultInstance returns that same
        // object every time.
        LiteMessage.registerDefaultInstance(ProtoMessageDefault.class, instance);
    }

    public static ProtoMessageDefault getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method, LiteMessage message) {
        // The switch is offset by one: method 1 lands on case 0 and returns byte 1, method 3
        // builds a ProtoRawMessage around the default instance, method 4 a fresh message, method 6
        // the default instance, while method 2 and unknown values return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                Object[] objects = new Object[]{"", "", ProtoDefaultValues.DEFAULTS, "", ""};
                ProtoMessageDefault instance = DEFAULT_INSTANCE;
                return new ProtoRawMessage(instance, "", objects);

            case 3:
                return new ProtoMessageDefault();

            case 4:
                return new ProtoMessageShell(22, null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
