/*
 * Registers, when the class loads, a single field named `errorCode` with tag 1 and the default int
 * encoding. `INSTANCE` is the shared encoder.
 */
package unnamed;

public final class ErrorCodeEncoder7 implements ObjectEncoder {
    public static final ErrorCodeEncoder7 INSTANCE = new ErrorCodeEncoder7();

    static {
        FieldName builder = FieldDescriptor2.ofName("errorCode");
        ProtoFieldTags.tagLast(1, ProtoIntEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object value, Object context) {
        BoxLayouts.checkValue(value);
        ProtoEncoderContext encoderContext = (ProtoEncoderContext) context;
        throw null;
    }
}
