/*
 * Factory methods for ValueSequence: from an iterator, from a seed plus a next function, or from
 * varargs.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequencesKt extends SequenceSupport {
    public static ValueSequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        ValueSequence sequence = new SourceSequence(it, 3);
        return sequence instanceof OnceSequence ? sequence : new OnceSequence(sequence);
    }

    public static ValueSequence generateSequence(Object obj, ValueCallback nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed yields EmptySequence at once, and nextFunction is never called.
        return obj == null ? EmptySequence.INSTANCE : new GeneratedSequence(new ValueSupplier(obj, 8), nextFunction);
    }

    public static ValueSequence sequenceOf(Object... objArr) {
        int length = objArr.length;
        ValueSequence empty = EmptySequence.INSTANCE;
        // Zero arguments return the shared EmptySequence instead of a new wrapper over an empty
        // array.
        return length == 0 ? empty : objArr.length == 0 ? empty : new SourceSequence(objArr, 0);
    }
}
