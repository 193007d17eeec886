/*
 * Encodes an error-code record. Class setup chains three numbered field descriptors, starting from
 * the name "errorCode".
 */
package unnamed;

public final class ErrorCodeEncoder9 implements ObjectEncoder {
    public static final ErrorCodeEncoder9 INSTANCE = new ErrorCodeEncoder9();

    static {
        FieldName builder = FieldDescriptor2.ofName("errorCode");
        // Names pair with numbers in order, all default encoding: errorCode 1, imageInfo 2,
        // isColdCall 3.
        ProtoEncoderBuilder.lastFieldWith(3, Encoding2.DEFAULT, ProtoEncoderBuilder.nextFieldWith(2, Encoding2.DEFAULT, ProtoEncoderBuilder.nextFieldWith(1, Encoding2.DEFAULT, builder, "imageInfo"), "isColdCall"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
