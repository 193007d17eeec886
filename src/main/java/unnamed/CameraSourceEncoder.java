/*
 * Shared object encoder whose static block builds the field descriptors for a camera source
 * message: six integer fields tagged 1 to 6, all with default integer encoding.
 */
package unnamed;

public final class CameraSourceEncoder implements ObjectEncoder {

    public static final CameraSourceEncoder INSTANCE = new CameraSourceEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptorFactory.builder("cameraSource");
        IntEncodingType encoding = IntEncodingType.DEFAULT;
        // The calls nest inside out, so tag 1 is applied first, and each call passes its result on
        // to the next.
        ProtoEncoderBuilder.tagLastField(6, encoding,
                ProtoEncoderBuilder.tagFieldThenNext(5, encoding,
                ProtoEncoderBuilder.tagFieldThenNext(4, encoding,
                ProtoEncoderBuilder.tagFieldThenNext(3, encoding, ProtoEncoderBuilder.tagFieldThenNext(2, encoding, ProtoEncoderBuilder.tagFieldThenNext(1, encoding, builder, "eventType"), "requestedPreviewHeight"),
                "requestedPreviewWidth"), "actualPreviewHeight"), "actualPreviewWidth"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
