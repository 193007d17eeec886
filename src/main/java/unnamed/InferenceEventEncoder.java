/*
 * Singleton ObjectEncoder whose class initializer runs a chain of DescriptorTags kind-tag calls on
 * the "inferenceCommonLogEvent" descriptor, with tags 1 to 3 and the names "options" and
 * "imageInfo", using IntEncodingKind.DEFAULT.
 */
package unnamed;

public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    static {
        DescriptorBuilder builder = FieldDescriptor2.ofName("inferenceCommonLogEvent");
        IntEncodingKind encoding = IntEncodingKind.DEFAULT;
        DescriptorTags.finishKindTag(3, encoding, DescriptorTags.addKindTag(2, encoding, DescriptorTags.addKindTag(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingChecks.checkValue(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
