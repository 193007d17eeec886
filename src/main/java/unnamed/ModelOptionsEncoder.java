/*
 * Shares one ObjectEncoder instance; its static block uses the entry variants, nesting chainEntry
 * calls with tags 1 to 4 that add "isColdCall", "inputsFormats", "outputFormats" and "options" to
 * "errorCode", then buildEntry with tag 5.
 */
package unnamed;

public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("errorCode");
        Encoding2 encoding = Encoding2.DEFAULT;
        ProtoEncoderBuilder.buildEntry(5, encoding,
                ProtoEncoderBuilder.chainEntry(4, encoding,
                ProtoEncoderBuilder.chainEntry(3, encoding, ProtoEncoderBuilder.chainEntry(2, encoding, ProtoEncoderBuilder.chainEntry(1, encoding, descriptor, "isColdCall"), "inputsFormats"), "outputFormats"), "options"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
