/*
 * Singleton encoder whose static setup describes three fields with default encoding, and nothing
 * more.
 */
package unnamed;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder instance = new InferenceStatsEncoder();

    // Builds the field descriptors; the result is not kept.
    static {
        FieldName logEventKey = FieldDescriptor2.ofName("logEventKey");
        Encoding2 encoding = Encoding2.DEFAULT;
        // The nested builder calls run innermost first, pairing tags 1, 2 and 3 with logEventKey,
        // eventCount and inferenceDurationStats in that order.
        ProtoEncoderBuilder.tagLastField(3, encoding, ProtoEncoderBuilder.tagThenField(2, encoding, ProtoEncoderBuilder.tagThenField(1, encoding, logEventKey, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument must be a ProtoEncoderContext, or the cast fails.
        BoxLayouts.checkValue(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
