/*
 * Singleton encoder for a field named detectionType; its static block creates a field descriptor
 * builder and tags it 1 with default encoding.
 */
package unnamed;

public final class DetectionTypeEncoder implements ObjectEncoder {
    public static final DetectionTypeEncoder INSTANCE = new DetectionTypeEncoder();

    static {
        ProtoEncoderBuilder builder = FieldDescriptor2.builder("detectionType");
        TagHelper.addTag(1, Encoding.DEFAULT, builder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext context = (ProtoEncoderContext) obj2;
        throw null;
    }
}
