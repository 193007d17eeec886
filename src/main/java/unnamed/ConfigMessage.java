/*
 * Message holding two nested config items and five string fields. The static block creates the
 * single default instance and registers it with the base class. The base class then drives schema
 * lookup, new instances and builders through dispatch.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase implements ProtoMessageInfo {
    /**
     * This is the instance that getDefaultInstance, getInstance and dispatch operation 6 return.
     */
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private ConfigItem primaryItem_;
    private ConfigItem secondaryItem_;
    /**
     * String fields start empty, so a fresh message reads "" from each getter.
     */
    private String versionName_ = "";
    private String pageTitle_ = "";
    private String pageUrl_ = "";
    private String pageDescription_ = "";
    private String pageLanguage_ = "";

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage protoMessage = new ConfigMessage();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, protoMessage);
    }

    public final ConfigItem getSecondaryItem() {
        ConfigItem configItem = this.secondaryItem_;
        // An unset nested item reads as ConfigItem's default instance instead of null.
        return configItem == null ? ConfigItem.getDefaultInstance() : configItem;
    }

    public final ConfigItem getPrimaryItem() {
        ConfigItem configItem = this.primaryItem_;
        return configItem == null ? ConfigItem.getDefaultInstance() : configItem;
    }

    public final String getPageTitle() {
        return this.pageTitle_;
    }

    public final String getPageUrl() {
        return this.pageUrl_;
    }

    public final String getPageDescription() {
        return this.pageDescription_;
    }

    public final String getPageLanguage() {
        return this.pageLanguage_;
    }

    public final String getVersionName() {
        return this.versionName_;
    }

    @Override
    public final Object dispatch(int i, ProtoMessageBase protoMessageBase) {
        // The operation code is shifted to zero-based. An i of 1 returns byte 1, 3 the raw message
        // info, 4 a new message, 5 a builder and 6 the default instance. An i of 2, or any other
        // value, returns null.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(7);
                }
                return new ConfigMessage();
            }
            // Raw message info is built from the default instance and an eight-entry object array.
            return new ProtoRawMessage(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        return (byte) 1;
    }
}
