/*
 * Singleton scope whose coroutine context is always the shared DefaultContexts.DEFAULT value.
 */
package unnamed;

public final class DefaultCoroutineScope implements CoroutineHost {
    public static final DefaultCoroutineScope INSTANCE = new DefaultCoroutineScope();

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return DefaultContexts.DEFAULT;
    }
}
