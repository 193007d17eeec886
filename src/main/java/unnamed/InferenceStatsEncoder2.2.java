package unnamed;

public final class InferenceStatsEncoder2 implements ObjectEncoder {
  public static final InferenceStatsEncoder2 INSTANCE = new InferenceStatsEncoder2();

  static {
    FieldDescriptorBuilder logEventKey = FieldDescriptors.builder("logEventKey");
    IntEncoding encoding = IntEncoding.DEFAULT;
    // Assigns protobuf tags 1, 2 and 3 with default int encoding along a chain of three field
    // descriptors.
    ProtobufFields.withTag(3, encoding,
        ProtobufFields.withTagThen(2, encoding,
            ProtobufFields.withTagThen(1, encoding, logEventKey, "eventCount"),
            "inferenceDurationStats"));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    Reject.reject(obj);
    ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
    throw null;
  }
}
