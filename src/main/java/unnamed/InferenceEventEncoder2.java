/*
 * Singleton ObjectEncoder whose static initializer chains ProtobufFields calls with tags 1, 2 and
 * 3 and the default integer encoding over the names options, imageInfo and
 * inferenceCommonLogEvent; encode passes its first argument to Reject.reject and then throws.
 */
package unnamed;

public final class InferenceEventEncoder2 implements ObjectEncoder {
  public static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();

  static {
    FieldDescriptorBuilder inferenceCommonLogEvent = FieldDescriptors.builder("inferenceCommonLogEvent");
    IntEncoding encoding = IntEncoding.DEFAULT;
    ProtobufFields.withTag(3, encoding,
        ProtobufFields.withTagThen(2, encoding,
            ProtobufFields.withTagThen(1, encoding, inferenceCommonLogEvent, "options"),
            "imageInfo"));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    Reject.reject(obj);
    ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
    throw null;
  }
}
