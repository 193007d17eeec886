/*
 * The shared default coroutine dispatcher, sized from the scheduler's core and max pool settings,
 * which cannot be closed and hands back itself when asked for enough parallelism.
 */
package unnamed;

public final class DefaultDispatcher extends ExecutorDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher(SchedulerDefaults.CORE_POOL_SIZE, SchedulerDefaults.MAX_POOL_SIZE, SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerDefaults.DEFAULT_SCHEDULER_NAME);

    public DefaultDispatcher(int i, int i2, long j, String str) {
        super(i, i2, j, str);
    }

    @Override
    public final void close() {
        // This instance is shared process-wide, so closing it is refused outright.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        ParallelismChecks.checkParallelism(i);
        // Any request at or above the core pool size returns this dispatcher; with a core size of
        // 8, asking for 8 or 16 gives this, while 4 goes to the superclass.
        return i >= SchedulerDefaults.CORE_POOL_SIZE ? this : super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
