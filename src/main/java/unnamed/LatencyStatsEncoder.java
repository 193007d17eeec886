/*
 * Provides a singleton object encoder whose class initializer chains six field registrations
 * numbered 1 to 6 over maxMs, minMs, avgMs, firstQuartileMs, medianMs and thirdQuartileMs, using
 * the second encoding type.
 */
package unnamed;

public final class LatencyStatsEncoder implements ObjectEncoder {
    public static final LatencyStatsEncoder INSTANCE = new LatencyStatsEncoder();

    static {
        FieldName fieldName = FieldNames.of("maxMs");
        Encoding2 encoding = Encoding2.DEFAULT;
        ProtoFields.addLastField2(6, encoding,
                ProtoFields.addField2(5, encoding,
                ProtoFields.addField2(4, encoding, ProtoFields.addField2(3, encoding, ProtoFields.addField2(2, encoding, ProtoFields.addField2(1, encoding, fieldName, "minMs"), "avgMs"), "firstQuartileMs"),
                "medianMs"), "thirdQuartileMs"));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The value is validated before the context argument is cast.
        ValueChecks.check(obj);
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
