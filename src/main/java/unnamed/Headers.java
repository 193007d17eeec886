/*
 * Header list stored as one flat array in which each name is followed by its value, so pair i sits
 * at indexes 2i and 2i+1. Lookup, iteration and printing all go through name(i), value(i) and
 * size() over that array. Equality and hashing compare the whole array in order, and newBuilder
 * passes every entry to a HeadersBuilder for editing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, StringPairIterable {
    /**
     * Names are at even indexes and values at odd indexes; size() counts length / 2 pairs.
     */
    public final String[] namesAndValues;

    public Headers(final String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers)o).namesAndValues);
    }

    public final String get(final String name) {
        final String[] namesAndValues = this.namesAndValues;
        // The scan runs from the last pair backwards, so a repeated name yields its last value.
        // For example, with [A,1,B,2,A,3], i starts at 4 and get("A") returns "3". For an empty
        // array the progression bound 0 is above i = -2, so the loop is skipped and null is
        // returned.
        int i = namesAndValues.length - 2;
        final int last = Intrinsics.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            while (true) {
                if (AddressUtils.equalsIgnoreCase(name, namesAndValues[i])) {
                    return namesAndValues[i + 1];
                }
                if (i == last) {
                    break;
                }
                i -= 2;
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        // A new array of Pairs is built on every call, so the iterator holds the pairs as they
        // were when it was created.
        final int size = this.size();
        final Pair[] array = new Pair[size];
        for (int i = 0; i < size; ++i) {
            final String name = this.name(i);
            final String value = this.value(i);
            array[i] = new Pair(name, value);
        }
        return ArrayIterator.of(array);
    }

    public final String name(final int n) {
        return this.namesAndValues[n * 2];
    }

    public final HeadersBuilder newBuilder() {
        final HeadersBuilder headersBuilder = new HeadersBuilder();
        ArrayUtils.addAll(headersBuilder.namesAndValues, this.namesAndValues);
        return headersBuilder;
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        for (int size = this.size(), i = 0; i < size; ++i) {
            final String name = this.name(i);
            final String value = this.value(i);
            sb.append(name);
            sb.append(": ");
            String s;
            // Each pair becomes one "name: value" line, and values of names that
            // StringUtil.isSensitiveHeader flags are replaced by a mask so they never appear in
            // the text.
            if (StringUtil.isSensitiveHeader(name)) {
                s = "██";
            }
            else {
                s = value;
            }
            sb.append(s);
            sb.append("\n");
        }
        final String string = sb.toString();
        return string;
    }

    public final String value(final int n) {
        return this.namesAndValues[n * 2 + 1];
    }
}
