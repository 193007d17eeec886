/*
 * Index cursor over an `ArrayList`, with `position` starting at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCursor {
    public int position;
    public final Object items;

    public ListCursor(ArrayList items) {
        this.items = items;
    }

    public final boolean hasNext() {
        // `items` is stored as `Object` and cast back to `List` on each call.
        return this.position < ((List) this.items).size();
    }
}
