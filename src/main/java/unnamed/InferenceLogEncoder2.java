/*
 * Encodes an inference log record. Class setup chains three numbered field descriptors, starting
 * from the name "inferenceCommonLogEvent".
 */
package unnamed;

public final class InferenceLogEncoder2 implements ObjectEncoder {
    public static final InferenceLogEncoder2 INSTANCE = new InferenceLogEncoder2();

    static {
        FieldName builder = FieldDescriptor2.ofName("inferenceCommonLogEvent");
        // Names pair with numbers in order, all default encoding: inferenceCommonLogEvent 1,
        // options 2, imageInfo 3.
        ProtoEncoderBuilder.lastField(3, Encoding.DEFAULT, ProtoEncoderBuilder.nextField(2, Encoding.DEFAULT, ProtoEncoderBuilder.nextField(1, Encoding.DEFAULT, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
