/*
 * Singleton encoder that describes a single field, number 1 named errorCode, with default
 * encoding. The static block builds it when the class loads, and encode casts its second argument
 * to the encoder context.
 */
package unnamed;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE;

    static {
        ErrorCodeEncoder2 errorCodeEncoder2 = new ErrorCodeEncoder2();
        INSTANCE = errorCodeEncoder2;
        PropertyHolder name = FieldDescriptor2.ofName("errorCode");
        Encoding encoding = Encoding.DEFAULT;
        ProtoEncoderBuilder.field(1, encoding, name);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
