package unnamed;

public final class fx1 implements im0 {
    public static final fx1 a = new fx1();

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
