/*
 * Singleton encoder for values named options. The static block, run once when the class loads,
 * declares tag 1 "eventType" and tag 2 "errorCode" in that order, then a final tag 3 through
 * addLastField.
 */
package unnamed;

public final class OptionsEncoder2 implements ObjectEncoder {
    public static final OptionsEncoder2 INSTANCE = new OptionsEncoder2();

    static {
        FieldNameBuilder builder = FieldNames.builder("options");
        Encoding2 encoding = Encoding2.DEFAULT;
        ProtoEncoderBuilder.addLastField(3, encoding, ProtoEncoderBuilder.addField(2, encoding, ProtoEncoderBuilder.addField(1, encoding, builder, "eventType"), "errorCode"));
    }


    @Override
    public final void encode(Object value, Object encoderContext) {
        BoxLayouts.checkValue(value);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) encoderContext;
        throw null;
    }
}
