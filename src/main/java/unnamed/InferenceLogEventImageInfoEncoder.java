/*
 * Shares one ObjectEncoder instance; its static block passes "inferenceCommonLogEvent" and
 * "imageInfo" through a chain call with tag 1 and a build call with tag 2.
 */
package unnamed;

public final class InferenceLogEventImageInfoEncoder implements ObjectEncoder {
    public static final InferenceLogEventImageInfoEncoder INSTANCE = new InferenceLogEventImageInfoEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("inferenceCommonLogEvent");
        Encoding3 encoding = Encoding3.DEFAULT;
        ProtoFieldBuilder.build(2, encoding, ProtoFieldBuilder.chain(1, encoding, descriptor, "imageInfo"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
