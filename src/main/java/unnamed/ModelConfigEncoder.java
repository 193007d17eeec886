/*
 * Singleton ObjectEncoder whose static initializer assigns protobuf tags 1 and 2, with the default
 * integer encoding, to the names maxResults and modelType; encode hands its first argument to
 * Reject.reject and then throws.
 */
package unnamed;

public final class ModelConfigEncoder implements ObjectEncoder {
  public static final ModelConfigEncoder INSTANCE = new ModelConfigEncoder();

  static {
    FieldDescriptorBuilder maxResults = FieldDescriptors.builder("maxResults");
    IntEncoding encoding = IntEncoding.DEFAULT;
    ProtobufFields.withTag(2, encoding,
        ProtobufFields.withTagThen(1, encoding, maxResults, "modelType"));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    Reject.reject(obj);
    ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) obj2;
    throw null;
  }
}
