/*
 * Iterable over a SourceCollection whose iterator is a SourceIterator built with mode 0 when
 * classId is 0 and mode 1 for any other classId.
 */
package unnamed;

import java.util.Iterator;

public final class IterableView implements Iterable, StringPairIterable {
    public final int classId;
    public final SourceCollection source;

    public IterableView(SourceCollection sourceCollection, int i) {
        this.classId = i;
        this.source = sourceCollection;
    }

    @Override
    public final Iterator iterator() {
        switch (this.classId) {
            case 0:
                return new SourceIterator(this.source, 0);
            default:
                return new SourceIterator(this.source, 1);
        }
    }
}
