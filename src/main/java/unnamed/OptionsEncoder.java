/*
 * Encoder singleton whose static block chains EncoderBuilder calls for a descriptor named
 * "options": eventType at tag 1, errorCode at tag 2 and a final add at tag 3, all with default
 * encoding, before INSTANCE exists.
 */
package unnamed;

public final class OptionsEncoder implements ObjectEncoder {
    public static final OptionsEncoder INSTANCE;

    static {
        FieldName fieldName = FieldDescriptor2.ofName("options");
        Encoding defaultEncoding = Encoding.DEFAULT;
        EncoderBuilder.add(3, defaultEncoding, EncoderBuilder.addField(2, defaultEncoding, EncoderBuilder.addField(1, defaultEncoding, fieldName, "eventType"), "errorCode"));
        INSTANCE = new OptionsEncoder();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComposeStateHelper.requireNonNull(obj);
        // The second argument must be a ProtoEncoderContext or the cast fails.
        ProtoEncoderContext objectEncoder = (ProtoEncoderContext) obj2;
        throw null;
    }
}
