/*
 * Keeps key-value entries in a doubly linked list in insertion order, finds them by a linear
 * equals search, and tracks every iterator it hands out in a weak map so removals can notify them.
 * put appends only new keys, and remove alerts the tracked iterators before unlinking an entry.
 * Equality, hashing and the string form all walk the entries through that same iterator. Once an
 * iterator is garbage collected, the weak map drops it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ObservableLinkedMap implements Iterable {

    /**
     * Last entry, or null when empty; head and tail are null together.
     */
    public LinkedMapEntry tail;
    /**
     * Entry count, kept in step with put and remove.
     */
    public int size = 0;

    public LinkedMapEntry head = null;
    /**
     * The weak keys are the outstanding iterators; the values are unused flags.
     */
    public final WeakHashMap listeners = new WeakHashMap();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObservableLinkedMap)) {
            return false;
        }
        ObservableLinkedMap observableLinkedMap = (ObservableLinkedMap) obj;
        // Sizes are compared first, so maps of different lengths fail fast.
        if (this.size != observableLinkedMap.size) {
            return false;
        }
        Iterator itIterator = iterator();
        Iterator itIterator2 = observableLinkedMap.iterator();
        while (((MapIterator) itIterator).hasNext() && ((MapIterator) itIterator2).hasNext()) {
            MapIterator mapIterator = (MapIterator) itIterator;
            Map.Entry entry = (Map.Entry) mapIterator.next();
            MapIterator mapIterator2 = (MapIterator) itIterator2;
            Object vNext = mapIterator2.next();
            // Entries are compared pairwise in order, so the same pairs in a different order make
            // the maps unequal.
            if ((entry == null && vNext != null) || (entry != null && !entry.equals(vNext))) {
                return false;
            }
        }
        // Both walks must end together for the maps to be equal.
        return !((MapIterator) itIterator).hasNext() && !((MapIterator) itIterator2).hasNext();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Iterator itIterator = iterator();
        int iHashCode = 0;
        while (((MapIterator) itIterator).hasNext()) {
            // Sums the entry hashes, so the result ignores order; for example, entries hashing 3
            // and 4 give 7.
            iHashCode += ((Map.Entry) ((MapIterator) itIterator).next()).hashCode();
        }
        return iHashCode;
    }

    public LinkedMapEntry findEntry(Object k) {
        for (LinkedMapEntry linkedMapEntry = this.head; linkedMapEntry != null; linkedMapEntry = linkedMapEntry.next) {
            // Compares using the stored key's equals, one step per entry until a match.
            if (linkedMapEntry.key.equals(k)) {
                return linkedMapEntry;
            }
        }
        return null;
    }

    @Override
    public final Iterator iterator() {
        Iterator ascendingEntryIteratorWithExclusiveBounds = new EntryIterator(this.head, this.tail, 0);
        // Registering the iterator lets remove tell it about unlinked entries, and the weak map
        // does not keep it alive.
        this.listeners.put(ascendingEntryIteratorWithExclusiveBounds, Boolean.FALSE);
        return ascendingEntryIteratorWithExclusiveBounds;
    }

    public Object put(Object obj, Object obj2) {
        LinkedMapEntry linkedMapEntryFindEntry = findEntry(obj);
        // An existing key keeps its old value: the new value is ignored and the old one returned.
        if (linkedMapEntryFindEntry != null) {
            return linkedMapEntryFindEntry.value;
        }
        LinkedMapEntry linkedMapEntry = new LinkedMapEntry(obj, obj2);
        this.size++;
        LinkedMapEntry linkedMapEntry2 = this.tail;
        // In an empty map the new entry becomes both head and tail.
        if (linkedMapEntry2 == null) {
            this.head = linkedMapEntry;
            this.tail = linkedMapEntry;
        } else {
            linkedMapEntry2.next = linkedMapEntry;
            linkedMapEntry.previous = linkedMapEntry2;
            this.tail = linkedMapEntry;
        }
        // Null signals that the key was newly added.
        return null;
    }

    public Object remove(Object obj) {
        LinkedMapEntry linkedMapEntryFindEntry = findEntry(obj);
        if (linkedMapEntryFindEntry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.listeners;
        // Each tracked iterator visits the entry while its links are still intact, so it can step
        // past it.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((Visitor) it.next()).visit(linkedMapEntryFindEntry);
            }
        }
        LinkedMapEntry linkedMapEntry = linkedMapEntryFindEntry.previous;
        if (linkedMapEntry != null) {
            // The predecessor, or head, now skips the removed entry; the successor, or tail, then
            // points back past it.
            linkedMapEntry.next = linkedMapEntryFindEntry.next;
        } else {
            this.head = linkedMapEntryFindEntry.next;
        }
        LinkedMapEntry linkedMapEntry2 = linkedMapEntryFindEntry.next;
        if (linkedMapEntry2 != null) {
            linkedMapEntry2.previous = linkedMapEntry;
        } else {
            this.tail = linkedMapEntry;
        }
        // Clearing the links detaches the entry from the list.
        linkedMapEntryFindEntry.previous = null;
        linkedMapEntryFindEntry.next = null;
        return linkedMapEntryFindEntry.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator itIterator = iterator();
        while (((MapIterator) itIterator).hasNext()) {
            sb.append(((Map.Entry) ((MapIterator) itIterator).next()).toString());
            // Separators go only between entries, so an empty map prints "[]".
            if (((MapIterator) itIterator).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
