/*
 * Bidirectional list iterator over a fixed size whose subclasses only supply getElement; one
 * cursor index sits between elements, next reads at the cursor and moves it up, previous moves it
 * down and reads there.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends AbstractListIterator {
    public final int size;
    /**
     * Cursor between elements, from 0 to size; nextIndex returns it and previousIndex returns one
     * less.
     */
    public int index;

    /**
     * size is captured once here, so later growth or shrinking of the source is not seen by
     * hasNext.
     */
    public IndexedListIterator(int size, int i) {
        super(0);
        IndexChecks.checkPositionIndex(i, size);
        this.size = size;
        this.index = i;
    }

    public abstract Object getElement(int i);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads then advances: with size 3 and index 0, next returns element 0 and leaves
            // index 1, and a following previous returns element 0 again.
            return getElement(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getElement(--this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
