/*
 * Proto object encoder whose static block, run once on class load, builds a descriptor from
 * "logEventKey" and links numbered tags 1, 2 and 3 through nested builder calls; callers reach it
 * through INSTANCE.
 */
package unnamed;

public final class InferenceStatsEncoderV2 implements ObjectEncoder {
    public static final InferenceStatsEncoderV2 INSTANCE = new InferenceStatsEncoderV2();

    // registers the tagged fields of this message
    static {
        DescriptorBuilder descriptor = FieldDescriptor2.of("logEventKey");
        Encoding2 encoding = Encoding2.DEFAULT;
        // Innermost call runs first: tag 1 is added, then 2, then 3 wraps the result.
        ProtoEncoderBuilder.tag(3, encoding,
                            ProtoEncoderBuilder.tagAndAdd(2, encoding,
                            ProtoEncoderBuilder.tagAndAdd(1, encoding, descriptor, "eventCount"),
                            "inferenceDurationStats"));
    }

    @Override
    public final void encode(final Object value, final Object target) {
        // Rejects a null value ahead of the cast below.
        Checks.checkNotNull(value);
        ProtoEncoderContext context = (ProtoEncoderContext) target;
        // always throws; the value is never written
        throw null;
    }
}
