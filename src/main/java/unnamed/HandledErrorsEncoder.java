/*
 * Shares one ObjectEncoder instance; its static block nests chain calls with tags 1 to 4 around
 * the "durationMs" descriptor, adding "handledErrors", "partiallyHandledErrors", "unhandledErrors"
 * and "httpResponseCode" in that order, then a build call with tag 5.
 */
package unnamed;

public final class HandledErrorsEncoder implements ObjectEncoder {
    public static final HandledErrorsEncoder INSTANCE = new HandledErrorsEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("durationMs");
        Encoding3 encoding = Encoding3.DEFAULT;
        ProtoFieldBuilder.build(5, encoding,
                ProtoFieldBuilder.chain(4, encoding,
                ProtoFieldBuilder.chain(3, encoding, ProtoFieldBuilder.chain(2, encoding, ProtoFieldBuilder.chain(1, encoding, descriptor, "handledErrors"), "partiallyHandledErrors"),
                "unhandledErrors"), "httpResponseCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
