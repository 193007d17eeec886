/*
 * A list iterator over an x that can also walk backward and refuses changes. The cursor b,
 * inherited from s41, holds the index next() would read; previous() moves it down first and then
 * reads, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends s41 implements ListIterator {

    public final x d;

    public ReadOnlyListIterator(x list, int i) {
        super(list, 1);
        this.d = list;
        u companion = x.Companion;
        int size = list.size();
        companion.getClass();
        u.b(i, size);
        this.b = i;
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean hasPrevious() {
        return this.b > 0;
    }

    public final int nextIndex() {
        return this.b;
    }

    /**
     * Example: at b == 2, previous() reads index 1 and leaves b at 1, and previousIndex then
     * returns 0.
     */
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        x list = this.d;
        int i = this.b - 1;
        this.b = i;
        return list.get(i);
    }

    public final int previousIndex() {
        return this.b - 1;
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
