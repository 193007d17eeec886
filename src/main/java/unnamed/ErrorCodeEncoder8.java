/*
 * Exposes one shared ObjectEncoder instance; its static block feeds "errorCode", "imageInfo" and
 * "isColdCall" through nested chain calls with tags 1 and 2, then a build call with tag 3.
 */
package unnamed;

public final class ErrorCodeEncoder8 implements ObjectEncoder {
    public static final ErrorCodeEncoder8 INSTANCE = new ErrorCodeEncoder8();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor2 descriptor = FieldDescriptorFactory.ofName("errorCode");
        Encoding encoding = Encoding.DEFAULT;
        ProtoEncoderBuilder.build(3, encoding, ProtoEncoderBuilder.chain(2, encoding, ProtoEncoderBuilder.chain(1, encoding, descriptor, "imageInfo"), "isColdCall"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkNotNull(obj);
        // The second argument must be an EncoderContext, or this cast throws ClassCastException.
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
