/*
 * Encoder singleton whose static block chains EncoderBuilder calls for a descriptor named
 * "detectorOptions": addField puts errorCode at tag 1 and add follows at tag 2, both with default
 * encoding, before INSTANCE is created.
 */
package unnamed;

public final class DetectorOptionsEncoder2 implements ObjectEncoder {
    public static final DetectorOptionsEncoder2 INSTANCE;

    static {
        FieldName fieldName = FieldDescriptor2.ofName("detectorOptions");
        Encoding defaultEncoding = Encoding.DEFAULT;
        EncoderBuilder.add(2, defaultEncoding, EncoderBuilder.addField(1, defaultEncoding, fieldName, "errorCode"));
        INSTANCE = new DetectorOptionsEncoder2();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComposeStateHelper.requireNonNull(obj);
        // The second argument must be a ProtoEncoderContext; anything else fails the cast.
        ProtoEncoderContext objectEncoder = (ProtoEncoderContext) obj2;
        throw null;
    }
}
