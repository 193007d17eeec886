/*
 * A read-only window of size elements starting at offset in another ImmutableListBase, sharing
 * that list's backing array. get, the bounds and subList turn window indexes into source indexes
 * by adding offset.
 */
package unnamed;

public final class OffsetListView extends ImmutableListBase {
    public final ImmutableListBase source;
    public final transient int offset;
    public final transient int size;

    public OffsetListView(ImmutableListBase source, int i, int i2) {
        this.source = source;
        this.offset = i;
        this.size = i2;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        // The index is checked against the window's size, then shifted: with offset 2, get(0)
        // reads source element 2.
        return this.source.get(index + this.offset);
    }

    @Override // unnamed.ImmutableListBase
    public final int upperBound() {
        // Bounds are positions in the shared internal array, so both start from the source's own
        // lowerBound. Offset 2 and size 3 over a source starting at 10 gives 12 to 15.
        return this.source.lowerBound() + this.offset + this.size;
    }

    @Override // unnamed.ImmutableListBase
    public final int lowerBound() {
        return this.source.lowerBound() + this.offset;
    }

    @Override // unnamed.ImmutableListBase
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override // unnamed.ImmutableListBase
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size);
        int i = this.offset;
        // Slices the source directly instead of wrapping this view, so views never nest: offset 2
        // with subList(1, 3) becomes source.subList(3, 5).
        return this.source.subList(fromIndex + i, toIndex + i);
    }

    @Override // java.util.Collection, unnamed.ImmutableListBase, java.util.List
    public final int size() {
        return this.size;
    }
}
