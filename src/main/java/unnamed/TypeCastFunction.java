/*
 * One-argument function that narrows a coroutine element to a dispatcher type, returning null when
 * the element is some other kind.
 */
package unnamed;

public final class TypeCastFunction extends Lambda implements ValueCallback {
    /**
     * Shared kind-0 instance, which keeps only CoroutineDispatcher elements.
     */
    public static final TypeCastFunction DISPATCHER_CAST = new TypeCastFunction(0);
    public final int kind;

    public TypeCastFunction(int i) {
        super(1);
        kind = i;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                CoroutineElement it = (CoroutineElement) o;
                // A null input passes the cast but fails instanceof, so it yields null.
                return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
            }
            // Every kind other than 0 takes this branch and keeps only ExecutorBackedDispatcher
            // elements.
            default: {
                CoroutineElement it = (CoroutineElement) o;
                return it instanceof ExecutorBackedDispatcher ? (ExecutorBackedDispatcher) it : null;
            }
        }
    }
}
