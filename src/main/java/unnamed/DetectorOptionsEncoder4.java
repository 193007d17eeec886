/*
 * Singleton ObjectEncoder for a detectorOptions message, whose static initializer registers three
 * integer fields with the default encoding: eventType at tag 1, errorCode at tag 2, and a field at
 * tag 3.
 */
package unnamed;

public final class DetectorOptionsEncoder4 implements ObjectEncoder {
   public static final DetectorOptionsEncoder4 INSTANCE = new DetectorOptionsEncoder4();

   static {
      FieldDescriptorBuilder builder = EncoderFields.builder("detectorOptions");
      IntEncoding encoding = IntEncoding.DEFAULT;
      // The calls nest inside out, so tag 1 is added first, then tag 2, and taggedLast adds tag 3
      // outermost.
      ProtoFields.taggedLast(3, encoding, ProtoFields.tagged(2, encoding, ProtoFields.tagged(1, encoding, builder, "eventType"), "errorCode"));
   }

   @Override
   public final void encode(Object value, Object context) {
      ComposeStateHelper.checkNotNull(value);
      EncoderContext encoderContext = (EncoderContext) context;
      // Always fails with a NullPointerException
      throw null;
   }
}
