/*
 * Exposes one shared instance through INSTANCE; the static block runs once at class load, before
 * that instance can be used.
 */
package unnamed;

public final class ApiEncoder implements im0 {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    static {
        // Encoder singleton; the static block declares the single field api as number 1.
        u21 builder = mw.a("api");
        x81.r(1, gj1.DEFAULT, builder);
    }

    @Override
    public final void a(Object obj, Object context) {
        eg.p(obj);
        jm0 encoderContext = (jm0) context;
        throw null;
    }
}
