/*
 * Groups a Context with two Store references, fixed at construction, so they can travel as one
 * value.
 */
package unnamed;

import android.content.Context;

public final class DependencyBundle {
    public final Context context;
    public final Store firstStore;
    public final Store secondStore;

    public DependencyBundle(Context context, Store first, Store second) {
        this.context = context;
        this.firstStore = first;
        this.secondStore = second;
    }
}
