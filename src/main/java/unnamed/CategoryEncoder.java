/*
 * Object encoder whose static block chains ProtoEncoderBuilder calls on a "category" descriptor,
 * adding field numbers 1 through 4 with default encoding alongside the names
 * classificationConfidence, trackingId and labelCount.
 */
package unnamed;

public final class CategoryEncoder implements ObjectEncoder {
  public static final CategoryEncoder INSTANCE = new CategoryEncoder();
  static {
    ProtoEncoderBuilder.finishFieldEncoded(4, Encoding.DEFAULT, ProtoEncoderBuilder.finishAndStartFieldEncoded(3, Encoding.DEFAULT, ProtoEncoderBuilder.finishAndStartFieldEncoded(2, Encoding.DEFAULT, ProtoEncoderBuilder.finishAndStartFieldEncoded(1, Encoding.DEFAULT, DescriptorFactory.builder("category"), "classificationConfidence"), "trackingId"), "labelCount"));
  }

  @Override
  public final void encode(Object obj, Object encoderContext) {
    CastHelper.checkCast(obj);
    ProtoEncoderContext context = (ProtoEncoderContext) encoderContext;
    throw null;
  }
}
