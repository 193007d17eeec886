/*
 * Writes a ti2 event as three named fields into a jm0 context. The static block builds each mw
 * once from a name, a field number and the default gn1 encoding, and a() then writes event.a and
 * event.b under the first two.
 */
package unnamed;

import java.io.IOException;

public final class ModelTypeEncoder implements im0 {
    public static final ModelTypeEncoder INSTANCE = new ModelTypeEncoder();
    public static final mw MODEL_TYPE;
    public static final mw IS_SUCCESSFUL;
    public static final mw MODEL_NAME;

    static {
        u21 builder = mw.a("modelType");
        gn1 encoding = gn1.DEFAULT;
        // Field numbers 1 to 3 fix the order in which a() writes them.
        MODEL_TYPE = x81.h(1, encoding, builder);
        IS_SUCCESSFUL = x81.h(2, encoding, mw.a("isSuccessful"));
        MODEL_NAME = x81.h(3, encoding, mw.a("modelName"));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // Both casts throw ClassCastException for any other argument type, before anything is
        // written.
        ti2 event = (ti2) obj;
        jm0 encoderContext = (jm0) context;
        encoderContext.a(MODEL_TYPE, event.a);
        encoderContext.a(IS_SUCCESSFUL, event.b);
        // modelName is always written as null, whatever the event holds.
        encoderContext.a(MODEL_NAME, null);
    }
}
