/*
 * A single shared im0 instance; loading the class runs one static step that passes "type" and
 * "dims", numbered 1 and 2, through x81.k and x81.s.
 */
package unnamed;

public final class TypeDimsEncoder implements im0 {

    public static final TypeDimsEncoder INSTANCE = new TypeDimsEncoder();

    static {
        x81.s(2, gn1.DEFAULT, x81.k(1, gn1.DEFAULT, mw.a("type"), "dims"));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        eg.p(obj);
        jm0 protoEncoderContext = (jm0) obj2;
        throw null;
    }
}
