/*
 * Encodes remote model options. Class setup chains four numbered field descriptors, starting from
 * the name "remoteModelOptions".
 */
package unnamed;

public final class RemoteModelOptionsEncoder3 implements ObjectEncoder {
    public static final RemoteModelOptionsEncoder3 INSTANCE = new RemoteModelOptionsEncoder3();

    static {
        FieldName builder = FieldDescriptor2.ofName("remoteModelOptions");
        // Names pair with numbers in order, all default encoding: remoteModelOptions 1,
        // localModelOptions 2, errorCodes 3, modelInitializationMs 4.
        ProtoEncoderBuilder.lastField(4, Encoding.DEFAULT, ProtoEncoderBuilder.nextField(3, Encoding.DEFAULT, ProtoEncoderBuilder.nextField(2, Encoding.DEFAULT, ProtoEncoderBuilder.nextField(1, Encoding.DEFAULT, builder, "localModelOptions"), "errorCodes"), "modelInitializationMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
