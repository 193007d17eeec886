/*
 * Encoder singleton. Its static block chains a "remoteModelOptions" descriptor builder through
 * properties 1 (localModelOptions), 2 (errorCodes) and 3 (modelInitializationMs) and finishes it
 * with tag 4, each step using the default encoding. encode passes its value to BoxLayouts.verify
 * before casting the context.
 */
package unnamed;

public final class RemoteModelOptionsEncoder implements ObjectEncoder {
    public static final RemoteModelOptionsEncoder INSTANCE = new RemoteModelOptionsEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptor2.builder("remoteModelOptions");
        Encoding2 encoding = Encoding2.DEFAULT;
        DescriptorChains.finishWithEncoding2(4, encoding,
                DescriptorChains.withEncoding2Property(3, encoding, DescriptorChains.withEncoding2Property(2, encoding, DescriptorChains.withEncoding2Property(1, encoding, builder, "localModelOptions"), "errorCodes"), "modelInitializationMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.verify(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
