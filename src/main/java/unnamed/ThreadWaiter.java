/*
 * Waiter node that records a thread and links to the next waiter.
 */
package unnamed;

public final class ThreadWaiter {
    public static final ThreadWaiter NO_OWNER = new ThreadWaiter(0);
    public volatile Thread _thread;
    public volatile ThreadWaiter _next;

    public ThreadWaiter() {
        // Records the constructing thread through the shared helper.
        FutureState.HELPER.setThread(this, Thread.currentThread());
    }

    /**
     * Used by NO_OWNER and records no thread.
     */
    public ThreadWaiter(int i) {
    }
}
