/*
 * Holds the paused state of BufferedFlow.collect, so that the call can be resumed from this frame
 * after it suspends.
 */
package unnamed;

public final class CollectContinuation extends rl {
    public Object result;
    public int label;
    public Emitter collector;
    public final BufferedFlow flow;

    public CollectContinuation(BufferedFlow bufferedFlow, ol continuation) {
        super(continuation);
        this.flow = bufferedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as being resumed, on top of the step number already
        // in label.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
