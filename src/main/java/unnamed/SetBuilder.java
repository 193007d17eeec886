/*
 * Exposes a mutable Set whose elements live as keys of the backing object, and every operation is
 * forwarded to it. Bulk add, remove and retain call backing.b() first and then fall back to the
 * inherited element-by-element versions. b is a shared instance built over qf0.p.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class SetBuilder extends f0 implements Serializable {
    public static final SetBuilder b;
    public final qf0 a;

    static {
        b = new SetBuilder(qf0.p);
    }

    public SetBuilder(qf0 backing) {
        super();
        zr1.l(backing, "backing");
        this.a = backing;
    }

    @Override
    public final boolean add(Object element) {
        // An element counts as added when backing.a returns a non-negative index.
        return this.a.a(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        zr1.l(elements, "elements");
        this.a.b();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        this.a.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.a.containsKey(element);
    }

    @Override
    public final int getSize() {
        // The size is read straight from the backing's j field and is not counted here.
        return this.a.j;
    }

    @Override
    public final boolean isEmpty() {
        return this.a.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        qf0 mapBuilder = this.a;
        mapBuilder.getClass();
        return new nf0(mapBuilder, 1);
    }

    @Override
    public final boolean remove(Object element) {
        qf0 mapBuilder = this.a;
        mapBuilder.b();
        // backing.f gives a negative index for a missing element, so remove returns false without
        // changing anything.
        int iIndexOf = mapBuilder.f(element);
        if (iIndexOf >= 0) {
            // The element is removed by its index, which was found just above.
            mapBuilder.j(iIndexOf);
            if (iIndexOf >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        zr1.l(elements, "elements");
        this.a.b();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        zr1.l(elements, "elements");
        this.a.b();
        return super.retainAll(elements);
    }
}
