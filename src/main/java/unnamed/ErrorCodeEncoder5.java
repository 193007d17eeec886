/*
 * Encoder singleton whose static block builds an "errorCode" descriptor finished with tag 1 and
 * the default encoding. encode passes the value to BoxLayouts.verify before casting the context.
 */
package unnamed;

public final class ErrorCodeEncoder5 implements ObjectEncoder {
    public static final ErrorCodeEncoder5 INSTANCE = new ErrorCodeEncoder5();

    static {
        FieldDescriptorBuilder builder = FieldDescriptor2.builder("errorCode");
        DescriptorChains.finishWithEncoding(1, Encoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.verify(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
