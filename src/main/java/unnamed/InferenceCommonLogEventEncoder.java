/*
 * Object encoder whose static block chains ProtoEncoderBuilder calls on an
 * "inferenceCommonLogEvent" descriptor, adding field numbers 1 through 5 with default encoding
 * alongside the names options, modelInitializationMs, confidenceThreshold and imageInfo.
 */
package unnamed;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
  public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();
  static {
    ProtoEncoderBuilder.finishField(5, Encoding2.DEFAULT, ProtoEncoderBuilder.finishAndStartField(4, Encoding2.DEFAULT, ProtoEncoderBuilder.finishAndStartField(3, Encoding2.DEFAULT, ProtoEncoderBuilder.finishAndStartField(2, Encoding2.DEFAULT, ProtoEncoderBuilder.finishAndStartField(1, Encoding2.DEFAULT, DescriptorFactory.builder("inferenceCommonLogEvent"), "options"), "modelInitializationMs"), "confidenceThreshold"), "imageInfo"));
  }

  @Override
  public final void encode(Object obj, Object encoderContext) {
    CastHelper.checkCast(obj);
    ProtoEncoderContext context = (ProtoEncoderContext) encoderContext;
    throw null;
  }
}
