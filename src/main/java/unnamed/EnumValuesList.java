/*
 * Read-only list over an array of enum constants that uses a constant's ordinal as a direct index
 * instead of scanning. It relies on entries[k] having ordinal k, as in an enum's values() array.
 */
package unnamed;

import java.io.Serializable;

public final class EnumValuesList extends BaseReadOnlyList implements EnumEntrySource, Serializable {
    public final Enum[] entries;

    public EnumValuesList(Enum[] eArr) {
        KotlinSupport.checkParameterNotNull(eArr, "entries");
        this.entries = eArr;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) obj;
        KotlinSupport.checkParameterNotNull(e, "element");
        // getOrNull gives null when the ordinal is out of range, so a larger ordinal from another
        // enum returns false. The identity check rejects a foreign constant that lands on an
        // in-range slot.
        return (Enum) ArrayLookups.getOrNull(e.ordinal(), this.entries) == e;
    }

    @Override
    public final Object get(int i) {
        ReadOnlyListChecks checks = BaseReadOnlyList.Companion;
        Enum[] eArr = this.entries;
        int length = eArr.length;
        checks.getClass();
        // Throws for an index outside 0 until entries.length before the array is read.
        ReadOnlyListChecks.checkElementIndex(i, length);
        return eArr[i];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        KotlinSupport.checkParameterNotNull(e, "element");
        int ordinal = e.ordinal();
        // The slot must hold this exact constant, so an element's index is always its ordinal or
        // -1.
        if ((Enum) ArrayLookups.getOrNull(ordinal, this.entries) == e) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        KotlinSupport.checkParameterNotNull(e, "element");
        // Delegates to indexOf, which only ever reports the ordinal slot, so the first and last
        // index agree.
        return indexOf(e);
    }
}
