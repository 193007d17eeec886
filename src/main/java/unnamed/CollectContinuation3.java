package unnamed;

public final class CollectContinuation3 extends ContinuationImpl {

    public FlowCollector collector;
    public int label;

    public Object result;

    public final SafeCollectingFlow flow;

    public CollectContinuation3(SafeCollectingFlow safeCollectingFlow, Continuation continuation) {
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
