/*
 * Shares one ObjectEncoder instance; its static block nests chain calls with tags 1 to 4 adding
 * "localModelOptions", "errorCodes", "modelInitializationMs" and "isNnApiEnabled" to
 * "remoteModelOptions", then a build call with tag 5.
 */
package unnamed;

public final class RemoteModelOptionsEncoder2 implements ObjectEncoder {
    public static final RemoteModelOptionsEncoder2 INSTANCE = new RemoteModelOptionsEncoder2();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("remoteModelOptions");
        Encoding encoding = Encoding.DEFAULT;
        ProtoEncoderBuilder.build(5, encoding,
                ProtoEncoderBuilder.chain(4, encoding,
                ProtoEncoderBuilder.chain(3, encoding, ProtoEncoderBuilder.chain(2, encoding, ProtoEncoderBuilder.chain(1, encoding, descriptor, "localModelOptions"), "errorCodes"), "modelInitializationMs"),
                "isNnApiEnabled"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
