/*
 * Singleton ObjectEncoder whose static block passes the errorCode field name through four nested
 * ProtoEncoderBuilder number-field calls, all using the default NumberEncoding.
 */
package unnamed;

public final class ImageDetectionEncoder implements ObjectEncoder {
    public static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();

    static {
        FieldName errorCode = FieldDescriptor2.of("errorCode");
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        // The innermost call runs first, with tag 1 and isColdCall, then tag 2 with imageInfo and
        // tag 3 with detectorOptions; each call takes the previous result, and tag 4 finishes the
        // chain.
        ProtoEncoderBuilder.finishTaggedNumberField(4, encoding, ProtoEncoderBuilder.addTaggedNumberField(3, encoding, ProtoEncoderBuilder.addTaggedNumberField(2, encoding, ProtoEncoderBuilder.addTaggedNumberField(1, encoding, errorCode, "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        CastChecks.checkCast(obj);
        BoxLayouts boxLayout = (BoxLayouts) obj2;
        throw null;
    }
}
