/*
 * Encoder singleton. Its static block chains a descriptor builder through properties tagged 1 to 3
 * (isColdCall, imageInfo, detectorOptions) and finishes it with tag 4, each step using the default
 * encoding. encode first passes the value to BoxLayouts.verify.
 */
package unnamed;

public final class DetectorOptionsEncoder3 implements ObjectEncoder {
    public static final DetectorOptionsEncoder3 INSTANCE = new DetectorOptionsEncoder3();

    static {
        FieldDescriptorBuilder builder = FieldDescriptor2.builder("errorCode");
        Encoding2 encoding = Encoding2.DEFAULT;
        DescriptorChains.finishWithEncoding2(4, encoding, DescriptorChains.withEncoding2Property(3, encoding, DescriptorChains.withEncoding2Property(2, encoding, DescriptorChains.withEncoding2Property(1, encoding, builder, "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.verify(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
