/*
 * Provides a singleton object encoder whose class initializer chains four field registrations
 * numbered 1 to 4 over the names imageFormat, originalImageSize, compressedImageSize and
 * isOdmlImage.
 */
package unnamed;

public final class ImageFormatEncoder implements ObjectEncoder {
    public static final ImageFormatEncoder INSTANCE = new ImageFormatEncoder();

    static {
        FieldName fieldName = FieldNames.of("imageFormat");
        Encoding encoding = Encoding.DEFAULT;
        // The innermost addField runs first, and each result feeds the next call outward.
        ProtoFields.addLastField(4, encoding,
                ProtoFields.addField(3, encoding, ProtoFields.addField(2, encoding, ProtoFields.addField(1, encoding, fieldName, "originalImageSize"), "compressedImageSize"), "isOdmlImage"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
