/*
 * Holds one shared encoder instance for a record named "callingSource"; its static block runs
 * once, at class load, and chains the field names supportedFormats, durationMs and errorCode onto
 * a builder.
 */
package unnamed;

public final class CallingSourceEncoder implements im0 {
    public static final CallingSourceEncoder INSTANCE = new CallingSourceEncoder();

    static {
        // Encoder singleton; the static block declares four field names numbered 1 to 4.
        u21 builder = mw.a("callingSource");
        gn1 encoding = gn1.DEFAULT;
        x81.s(4, encoding, x81.k(3, encoding, x81.k(2, encoding, x81.k(1, encoding, builder, "supportedFormats"), "durationMs"), "errorCode"));
    }

    @Override
    public final void a(Object obj, Object context) {
        eg.p(obj);
        jm0 encoderContext = (jm0) context;
        throw null;
    }
}
