/*
 * Holds one shared encoder instance for a record named "detectorOptions"; its static block runs
 * once, at class load, and chains the field names eventType and errorCode onto a builder.
 */
package unnamed;

/**
 * Encoder singleton; its static block declares three field names numbered 1 to 3.
 */
public final class DetectorErrorEventEncoder implements im0 {
    public static final DetectorErrorEventEncoder INSTANCE = new DetectorErrorEventEncoder();

    static {
        u21 builder = mw.a("detectorOptions");
        gj1 encoding = gj1.DEFAULT;
        x81.r(3, encoding, x81.j(2, encoding, x81.j(1, encoding, builder, "eventType"), "errorCode"));
    }

    @Override
    public final void a(Object obj, Object context) {
        eg.p(obj);
        jm0 encoderContext = (jm0) context;
        throw null;
    }
}
