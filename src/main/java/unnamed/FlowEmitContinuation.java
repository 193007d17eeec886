/*
 * Continuation frame for a suspended ValueCollector.emit call: on resume it stores the result,
 * sets the sign bit of label and calls emit again with itself.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final ValueCollector collector;
    public Object result;

    public FlowEmitContinuation(ValueCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this frame as resumed, so emit can tell a re-entry from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
