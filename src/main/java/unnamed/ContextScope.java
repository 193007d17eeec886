/*
 * Wraps one coroutine context as a scope: getCoroutineContext returns the stored context
 * unchanged, and toString prints it in a labelled form.
 */
package unnamed;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext2 context;

    public ContextScope(CoroutineContext2 coroutineContext2) {
        this.context = coroutineContext2;
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
