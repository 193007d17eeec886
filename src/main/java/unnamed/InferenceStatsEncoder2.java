/*
 * Singleton ObjectEncoder whose static block passes the logEventKey field name through three
 * nested ProtoEncoderBuilder tagged-field calls, all using the default IntEncoding.
 */
package unnamed;

public final class InferenceStatsEncoder2 implements ObjectEncoder {
    public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

    static {
        FieldName logEventKey = FieldDescriptor2.of("logEventKey");
        IntEncoding encoding = IntEncoding.DEFAULT;
        // The innermost call runs first, with tag 1 and eventCount, then tag 2 with
        // inferenceDurationStats; each result feeds the next call, and tag 3 finishes the chain.
        ProtoEncoderBuilder.finishTaggedField(3, encoding, ProtoEncoderBuilder.addTaggedField(2, encoding, ProtoEncoderBuilder.addTaggedField(1, encoding, logEventKey, "eventCount"), "inferenceDurationStats"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        CastChecks.checkCast(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
