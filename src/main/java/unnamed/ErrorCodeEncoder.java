/*
 * Provides a singleton object encoder whose class initializer registers errorCode as field number
 * 1 with the default encoding.
 */
package unnamed;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldName fieldName = FieldNames.of("errorCode");
        ProtoFields.addLastField(1, Encoding.DEFAULT, fieldName);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is validated before the context argument is cast.
        ValueChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
