/*
 * Holds the suspended state of a FilteredFlowCollector emit call so that the call can be resumed
 * later.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {

    public final FilteredFlowCollector flow;
    public FilteredFlowCollector upstream;
    public Object result;
    public int label;
    public Object pendingValue;

    public EmitContinuation(FilteredFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumption. emit is then re-entered with a
        // null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
