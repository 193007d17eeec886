/*
 * Singleton ObjectEncoder whose class initializer runs a chain of DescriptorTags calls on the
 * "errorCode" descriptor, with tags 1 and 2 and the name "durationMs", all using
 * IntEncoding.DEFAULT.
 */
package unnamed;

public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        DescriptorBuilder builder = FieldDescriptor2.ofName("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorTags.finishTag(2, encoding, DescriptorTags.addTag(1, encoding, builder, "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingChecks.checkValue(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
