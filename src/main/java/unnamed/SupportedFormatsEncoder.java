/*
 * Encoder singleton. Its static block chains a "supportedFormats" descriptor builder through
 * properties 1 (durationMs), 2 (errorCode) and 3 (allowManualInput) and finishes it with tag 4,
 * each step using the default encoding. encode first passes the value to BoxLayouts.verify.
 */
package unnamed;

public final class SupportedFormatsEncoder implements ObjectEncoder {
    public static final SupportedFormatsEncoder INSTANCE = new SupportedFormatsEncoder();

    static {
        FieldDescriptorBuilder builder = FieldDescriptor2.builder("supportedFormats");
        Encoding2 encoding = Encoding2.DEFAULT;
        DescriptorChains.finishWithEncoding2(4, encoding, DescriptorChains.withEncoding2Property(3, encoding, DescriptorChains.withEncoding2Property(2, encoding, DescriptorChains.withEncoding2Property(1, encoding, builder, "durationMs"), "errorCode"), "allowManualInput"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.verify(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
