package unnamed;

import java.io.IOException;

public final class ModelTypeEncoder implements im0 {
    public static final ModelTypeEncoder a = new ModelTypeEncoder();
    public static final mw b;
    public static final mw c;
    public static final mw d;

    static {
        u21 builder = mw.a("modelType");
        gn1 encoding = gn1.DEFAULT;
        // Field numbers 1 to 3 fix the order in which a() writes them.
        b = x81.h(1, encoding, builder);
        c = x81.h(2, encoding, mw.a("isSuccessful"));
        d = x81.h(3, encoding, mw.a("modelName"));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        ti2 event = (ti2) obj;
        jm0 encoderContext = (jm0) context;
        vm2 modelType = event.a;
        encoderContext.a(b, modelType);
        encoderContext.a(c, event.b);
        // modelName is always written as null, whatever the event holds.
        encoderContext.a(d, null);
    }
}
