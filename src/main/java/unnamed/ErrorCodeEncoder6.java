/*
 * Shared encoder whose static block builds the errorCode field descriptor with tag 1 and default
 * integer encoding.
 */
package unnamed;

public final class ErrorCodeEncoder6 implements ObjectEncoder {

    public static final ErrorCodeEncoder6 INSTANCE = new ErrorCodeEncoder6();

    static {
        FieldDescriptorBuilder builder = FieldDescriptorFactory.builder("errorCode");
        ProtoEncoderBuilder.tagField(1, IntEncoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
