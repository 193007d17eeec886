/*
 * Singleton ObjectEncoder whose class initializer runs a chain of DescriptorTags calls on the
 * "options" descriptor, with tags 1 and 2 and the name "errorCode", all using IntEncoding.DEFAULT.
 */
package unnamed;

public final class ErrorCodeEncoder3 implements ObjectEncoder {
    public static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

    static {
        DescriptorBuilder builder = FieldDescriptor2.ofName("options");
        IntEncoding encoding = IntEncoding.DEFAULT;
        DescriptorTags.finishTag(2, encoding, DescriptorTags.addTag(1, encoding, builder, "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingChecks.checkValue(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
