/*
 * Two-argument function object returning Intrinsics.areEqual of its arguments, so two nulls count
 * as equal.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualsFunction extends Lambda implements Function2 {

    public static final EqualsFunction INSTANCE = new EqualsFunction(2);

    public EqualsFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }
}
