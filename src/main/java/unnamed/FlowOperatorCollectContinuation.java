/*
 * Resumption frame for FlowOperator.collect. It keeps the flow it was built for, the resumed value
 * and a collector slot that this class never writes. Each resume calls that flow's collect again
 * with this frame.
 */
package unnamed;

public final class FlowOperatorCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FilteredFlowCollector collector;
    public final FlowOperator flow;

    public FlowOperatorCollectContinuation(final FlowOperator flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Resumes by handing this continuation back to collect, with the high label bit marking
        // the resume.
        return this.flow.collect(null, this);
    }
}
