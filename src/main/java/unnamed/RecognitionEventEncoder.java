/*
 * Provides a singleton object encoder whose class initializer chains five field registrations
 * numbered 1 to 5 over errorCode, hasResult, isColdCall, imageInfo and recognizerOptions, using
 * the second encoding type.
 */
package unnamed;

public final class RecognitionEventEncoder implements ObjectEncoder {
    public static final RecognitionEventEncoder INSTANCE = new RecognitionEventEncoder();

    static {
        FieldName fieldName = FieldNames.of("errorCode");
        Encoding2 encoding = Encoding2.DEFAULT;
        ProtoFields.addLastField2(5, encoding,
                ProtoFields.addField2(4, encoding, ProtoFields.addField2(3, encoding, ProtoFields.addField2(2, encoding, ProtoFields.addField2(1, encoding, fieldName, "hasResult"), "isColdCall"), "imageInfo"),
                "recognizerOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is validated before the context argument is cast.
        ValueChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
