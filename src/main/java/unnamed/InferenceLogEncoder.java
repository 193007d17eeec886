/*
 * Declares, when the class loads, a chain of four field names: `inferenceCommonLogEvent`, then
 * `options`, `identifyLanguageResult` and `identifyPossibleLanguagesResult`. They are tagged 1
 * through 4 in chain order with the default int encoding, and `tagLast` closes the chain.
 * `INSTANCE` is the shared encoder.
 */
package unnamed;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        FieldName builder = FieldDescriptor2.ofName("inferenceCommonLogEvent");
        ProtoIntEncoding encoding = ProtoIntEncoding.DEFAULT;
        ProtoFieldTags.tagLast(4, encoding,
                ProtoFieldTags.tagAndNext(3, encoding, ProtoFieldTags.tagAndNext(2, encoding, ProtoFieldTags.tagAndNext(1, encoding, builder, "options"), "identifyLanguageResult"),
                "identifyPossibleLanguagesResult"));
    }

    @Override
    public final void encode(Object value, Object context) {
        BoxLayouts.checkValue(value);
        ProtoEncoderContext encoderContext = (ProtoEncoderContext) context;
        throw null;
    }
}
