/*
 * Delayed task that resumes its continuation handler on the target when run.
 */
package unnamed;

public final class ScheduledCallback extends ScheduledTask {

    public final TaskTarget target;

    public final TaskHandler handler;

    /**
     * The time goes to the base task, and the continuation is kept as the handler.
     */
    public ScheduledCallback(TaskTarget taskTarget, long time, CancellableContinuationImpl cancellableContinuationImpl) {
        super(time);
        this.target = taskTarget;
        this.handler = cancellableContinuationImpl;
    }

    @Override
    public final void run() {
        this.handler.resumeOn(this.target);
    }

    @Override
    public final String toString() {
        // Appends the handler to the base task's string form.
        return super.toString() + this.handler;
    }
}
