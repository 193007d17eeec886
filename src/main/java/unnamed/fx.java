package unnamed;

import java.util.Iterator;

/**
 * Every instance holds b false and predicate f21.a; only the source varies.
 */
public final class fx implements a21 {
    public final a21 a;
    public final boolean b;
    public final hz c;

    public fx(o71 source) {
        f21 predicate = f21.a;
        this.a = source;
        this.b = false;
        this.c = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new ex(this);
    }
}
