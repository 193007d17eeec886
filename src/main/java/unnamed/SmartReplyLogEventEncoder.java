/*
 * Shares one ObjectEncoder instance; its static block nests chain calls with tags 1 to 4 adding
 * "smartReplies", "resultStatus", "suggestionsCount" and "blacklistErrorCode" to
 * "inferenceCommonLogEvent", then a build call with tag 5.
 */
package unnamed;

public final class SmartReplyLogEventEncoder implements ObjectEncoder {
    public static final SmartReplyLogEventEncoder INSTANCE = new SmartReplyLogEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("inferenceCommonLogEvent");
        Encoding3 encoding = Encoding3.DEFAULT;
        ProtoFieldBuilder.build(5, encoding,
                ProtoFieldBuilder.chain(4, encoding,
                ProtoFieldBuilder.chain(3, encoding, ProtoFieldBuilder.chain(2, encoding, ProtoFieldBuilder.chain(1, encoding, descriptor, "smartReplies"), "resultStatus"), "suggestionsCount"),
                "blacklistErrorCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
