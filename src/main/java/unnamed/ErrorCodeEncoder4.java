/*
 * Singleton encoder whose static setup describes one errorCode field, tagged as field 1 with
 * default encoding.
 */
package unnamed;

public final class ErrorCodeEncoder4 implements ObjectEncoder {
    public static final ErrorCodeEncoder4 instance = new ErrorCodeEncoder4();

    // Builds the field descriptor; the result is not kept.
    static {
        FieldName errorCode = FieldDescriptor2.ofName("errorCode");
        ProtoEncoderBuilder.tagSingleField(1, Encoding.DEFAULT, errorCode);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is checked first. The second argument must be a ProtoEncoderContext, or the
        // cast throws ClassCastException.
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
