/*
 * Encoder singleton. Its static block chains an "inferenceCommonLogEvent" descriptor builder
 * through properties 1 (options) and 2 (imageInfo) and finishes it with tag 3, each step using the
 * default encoding. encode passes its value to BoxLayouts.verify before casting the context.
 */
package unnamed;

public final class InferenceCommonLogEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEncoder INSTANCE = new InferenceCommonLogEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptor2.builder("inferenceCommonLogEvent");
        Encoding encoding = Encoding.DEFAULT;
        DescriptorChains.finishWithEncoding(3, encoding, DescriptorChains.withEncodingProperty(2, encoding, DescriptorChains.withEncodingProperty(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.verify(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
