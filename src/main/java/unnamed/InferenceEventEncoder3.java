/*
 * Singleton encoder for values named inferenceCommonLogEvent. Its field layout is declared once,
 * in the static block, when the class loads.
 */
package unnamed;

public final class InferenceEventEncoder3 implements ObjectEncoder {
    public static final InferenceEventEncoder3 INSTANCE = new InferenceEventEncoder3();

    static {
        FieldNameBuilder builder = FieldNames.builder("inferenceCommonLogEvent");
        TagEncoding encoding = TagEncoding.DEFAULT;
        // The innermost call runs first, so tag 1 "options" is added, then tag 2 "imageInfo", then
        // tag 3 through addLastEncodedField.
        ProtoEncoderBuilder.addLastEncodedField(3, encoding, ProtoEncoderBuilder.addEncodedField(2, encoding, ProtoEncoderBuilder.addEncodedField(1, encoding, builder, "options"), "imageInfo"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        BoxLayouts.checkValue(value);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) encoderContext;
        throw null;
    }
}
