/*
 * Resume state for SafeCollectingFlow.collect: on resume it stores the value, sets the top bit of
 * label and calls collect again with a null collector and itself.
 */
package unnamed;

public final class SafeFlowCollectContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public int label;

    public Object result;

    public final SafeCollectingFlow flow;

    public SafeFlowCollectContinuation(SafeCollectingFlow safeCollectingFlow, Continuation continuation) {
        super(continuation);
        this.flow = safeCollectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
