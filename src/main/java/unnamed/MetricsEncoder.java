/*
 * Encoder singleton whose static block chains ProtoEncoderBuilder calls for a descriptor named
 * "numSamples": errorCode at tag 1, metricResults at tag 2 and a final add at tag 3, all with
 * default encoding, then creates INSTANCE.
 */
package unnamed;

public final class MetricsEncoder implements ObjectEncoder {
    public static final MetricsEncoder INSTANCE;

    static {
        FieldName fieldName = FieldDescriptor2.ofName("numSamples");
        Encoding2 defaultEncoding = Encoding2.DEFAULT;
        ProtoEncoderBuilder.add(3, defaultEncoding, ProtoEncoderBuilder.addField(2, defaultEncoding, ProtoEncoderBuilder.addField(1, defaultEncoding, fieldName, "errorCode"), "metricResults"));
        INSTANCE = new MetricsEncoder();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ComposeStateHelper.requireNonNull(obj);
        // The second argument must be a ProtoEncoderContext or the cast fails.
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
        throw null;
    }
}
