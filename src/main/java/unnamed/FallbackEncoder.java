/*
 * Encoder of last resort whose encode never returns normally. It throws an AppException that names
 * the value's canonical class, or "null" for classes that have none.
 */
package unnamed;

public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object value, Object encoderContext) {
        ProtoEncoderContext protoEncoderContext = (ProtoEncoderContext) encoderContext;
        throw new AppException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
}
