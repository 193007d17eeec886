/*
 * Iterates an ElementList by position, reading each element with list.get; the list size is fixed
 * at construction.
 */
package unnamed;

public final class ListIndexIterator extends IndexedListIterator {
    public final ElementList list;

    public ListIndexIterator(ElementList list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object getElement(int index) {
        return list.get(index);
    }
}
