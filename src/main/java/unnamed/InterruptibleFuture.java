/*
 * A future whose work is held in a RunnerTask. run executes the task and then drops it. When the
 * future ends through a cancellation that asked for interruption, afterDone interrupts the thread
 * running the task. runner is volatile because run and afterDone may be called on different
 * threads. Both methods null it, so a later run does nothing.
 */
package unnamed;

import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class InterruptibleFuture extends BaseFuture implements RunnableFuture, PendingResult {
    public volatile RunnerTask runner;

    @Override
    public final String pendingToString() {
        RunnerTask task = this.runner;
        if (task != null) {
            return ComposeRowHelper.concat("task=[", task.describe(), "]");
        }
        return super.pendingToString();
    }

    @Override
    public final void afterDone() {
        Object obj = this.value;
        if ((obj instanceof CancellationState) && ((CancellationState) obj).wasInterrupted) {
            RunnerTask task = this.runner;
            if (task != null) {
                TaskMarker parked = RunnerTask.PARKED;
                TaskMarker done = RunnerTask.DONE;
                Runnable runnable = (Runnable) task.get();
                if (runnable instanceof Thread) {
                    Blocker blocker = new Blocker(task);
                    Blocker.setOwner(blocker, Thread.currentThread());
                    if (task.compareAndSet(runnable, blocker)) {
                        Thread thread;
                        try {
                            thread = (Thread) runnable;
                            thread.interrupt();
                        } catch (Throwable e) {
                            // Even when interrupt throws, the slot still moves to DONE and a
                            // parked runner is woken before the exception propagates.
                            if (((Runnable) task.getAndSet(done)) == parked) {
                                LockSupport.unpark((Thread) runnable);
                            }
                            throw e;
                        }
                        if (((Runnable) task.getAndSet(done)) == parked) {
                            LockSupport.unpark(thread);
                        }
                    }
                }
            }
        }
        this.runner = null;
    }

    @Override
    public final void run() {
        RunnerTask task = this.runner;
        if (task != null) {
            task.runTask();
        }
        this.runner = null;
    }
}
