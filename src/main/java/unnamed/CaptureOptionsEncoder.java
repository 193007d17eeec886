/*
 * Declares, in its static initializer, a chain of five field names starting with `options`,
 * followed by `latencyMs`, `burstCount`, `estimatedCaptureLatencyMs` and `errorCode`. Tags 1
 * through 5 are applied along that chain with the default int encoding, and `tagLast` ends it.
 * `INSTANCE` is the shared encoder.
 */
package unnamed;

public final class CaptureOptionsEncoder implements ObjectEncoder {
    public static final CaptureOptionsEncoder INSTANCE = new CaptureOptionsEncoder();

    static {
        FieldName builder = FieldDescriptor2.ofName("options");
        ProtoIntEncoding encoding = ProtoIntEncoding.DEFAULT;
        // The calls are nested, so the innermost `tagAndNext(1, …)` runs first and each outer call
        // continues the chain. The results are not kept in any field.
        ProtoFieldTags.tagLast(5, encoding,
                ProtoFieldTags.tagAndNext(4, encoding,
                ProtoFieldTags.tagAndNext(3, encoding, ProtoFieldTags.tagAndNext(2, encoding, ProtoFieldTags.tagAndNext(1, encoding, builder, "latencyMs"), "burstCount"), "estimatedCaptureLatencyMs"),
                "errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        BoxLayouts.checkValue(value);
        ProtoEncoderContext encoderContext = (ProtoEncoderContext) context;
        throw null;
    }
}
