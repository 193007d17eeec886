/*
 * Object encoder whose static block chains ProtoEncoderBuilder calls on a "scoreType" descriptor,
 * adding field numbers 1 and 2 with default encoding and the name score.
 */
package unnamed;

public final class ScoreTypeEncoder implements ObjectEncoder {
  public static final ScoreTypeEncoder INSTANCE = new ScoreTypeEncoder();
  static {
    ProtoEncoderBuilder.finishField(2, Encoding2.DEFAULT, ProtoEncoderBuilder.finishAndStartField(1, Encoding2.DEFAULT, DescriptorFactory.builder("scoreType"), "score"));
  }

  @Override
  public final void encode(Object obj, Object encoderContext) {
    CastHelper.checkCast(obj);
    ProtoEncoderContext context = (ProtoEncoderContext) encoderContext;
    throw null;
  }
}
