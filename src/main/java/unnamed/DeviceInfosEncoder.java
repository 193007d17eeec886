/*
 * Singleton encoder for a message with field number 2 named deviceInfos, which holds nested field
 * 1 named errorInfo. The static block builds that descriptor once, when the class loads. encode
 * checks its value and casts the second argument to the encoder context.
 */
package unnamed;

public final class DeviceInfosEncoder implements ObjectEncoder {
    public static final DeviceInfosEncoder INSTANCE;

    static {
        DeviceInfosEncoder deviceInfosEncoder = new DeviceInfosEncoder();
        INSTANCE = deviceInfosEncoder;
        PropertyHolder name = FieldDescriptor2.ofName("deviceInfos");
        EncodingMode encoding = EncodingMode.DEFAULT;
        ProtoEncoderBuilder.message(2, encoding, ProtoEncoderBuilder.nestedField(1, encoding, name, "errorInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
