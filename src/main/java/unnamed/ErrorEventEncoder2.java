/*
 * Singleton ObjectEncoder whose static block passes the errorCode field name through two chained
 * ProtoEncoderBuilder tagged-field calls, both using the default IntEncoding.
 */
package unnamed;

public final class ErrorEventEncoder2 implements ObjectEncoder {
    public static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

    static {
        FieldName errorCode = FieldDescriptor2.of("errorCode");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Java evaluates the inner call first, with tag 1, errorCode and the name "options"; its
        // result then feeds the finishing call with tag 2.
        ProtoEncoderBuilder.finishTaggedField(2, encoding, ProtoEncoderBuilder.addTaggedField(1, encoding, errorCode, "options"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        CastChecks.checkCast(obj);
        BoxLayouts boxLayout = (BoxLayouts) obj2;
        throw null;
    }
}
