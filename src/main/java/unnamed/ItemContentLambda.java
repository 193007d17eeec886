/*
 * Draws one lazy-list item. invoke reads the element of items at the given index as a
 * TransactionFilter and draws TransactionFilterChip with the shared selection state, passing 0 as
 * the changed flags. The scope argument and the caller's changed value are not passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The item content of the history filter row (StateStringSetterLambda case 0): the chip of the
 * filter at the item's index; [state] holds the selected filter.
 */
public final class ItemContentLambda extends Lambda implements Function4 {
    public final List items;
    public final MutableState state;
    public final int kind;

    public ItemContentLambda(List items, MutableState state, int kind) {
        super(4);
        this.items = items;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // An index outside items throws from List.get, and an element of another type throws
        // ClassCastException.
        TransactionFilter filter = (TransactionFilter) this.items.get(((Number) index).intValue());
        HistoryPartsKt.TransactionFilterChip(filter, this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
