/*
 * Singleton ObjectEncoder whose class initializer runs a chain of DescriptorTags calls on the
 * "inferenceCommonLogEvent" descriptor, with tags 1 to 3 and the names "options" and "imageInfo",
 * using IntEncoding.DEFAULT.
 */
package unnamed;

public final class InferenceOptionsEncoder implements ObjectEncoder {
    public static final InferenceOptionsEncoder INSTANCE = new InferenceOptionsEncoder();

    static {
        DescriptorBuilder builder = FieldDescriptor2.ofName("inferenceCommonLogEvent");
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorTags.finishTag(3, encoding, DescriptorTags.addTag(2, encoding, DescriptorTags.addTag(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingChecks.checkValue(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
