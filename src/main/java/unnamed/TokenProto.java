/*
 * Protobuf-lite message with name, prefix and token strings and an int state. A single default
 * instance is created and registered with the base class when the class loads. dynamicMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class TokenProto extends BundledLiteMessage implements ProtoMessageInfo {
    private static final TokenProto DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private String prefix_ = "";
    /**
     * Holds the raw stored number, which getState translates.
     */
    private int state_;
    private String token_ = "";

    static {
        TokenProto tokenProto = new TokenProto();
        DEFAULT_INSTANCE = tokenProto;
        BundledLiteMessage.registerDefault(TokenProto.class, tokenProto);
    }

    public static TokenProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared instance as getDefaultInstance, not a copy.
     */
    public static TokenProto getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, BundledLiteMessage other) {
        // Request numbers are shifted down by one. Request 1 returns byte 1, 3 returns the schema
        // info, 4 a new message, 5 a builder, 6 the default instance, and any other number returns
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StateVerifier.INSTANCE, "", "", ""});
        }
        if (i2 == 3) {
            return new TokenProto();
        }
        if (i2 == 4) {
            return new MessageBuilder(10);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getPrefix() {
        return this.prefix_;
    }

    public final String getToken() {
        return this.token_;
    }

    // Stored values 0, 1 and 2 map to 1, 2 and 3; any other value maps to 1.
    public final int getState() {
        int state = this.state_;
        int i;
        if (state != 0) {
            i = 2;
            if (state != 1) {
                if (state != 2) {
                    i = 0;
                } else {
                    i = 3;
                }
            }
        } else {
            i = 1;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
