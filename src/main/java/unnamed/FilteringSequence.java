/*
 * Wraps a source and returns a fresh ex iterator built over this wrapper on every iterator() call.
 * The constructor's o71 argument is stored in the a21 field.
 */
package unnamed;

import java.util.Iterator;

/**
 * Every instance holds b false and predicate f21.a; only the source varies.
 */
public final class FilteringSequence implements a21 {
    public final a21 a;
    public final boolean b;
    public final hz c;

    public FilteringSequence(o71 source) {
        this.a = source;
        this.b = false;
        this.c = f21.a;
    }

    @Override
    public final Iterator iterator() {
        return new ex(this);
    }
}
