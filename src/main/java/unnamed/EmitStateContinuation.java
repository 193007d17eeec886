/*
 * Resumption frame for FlowHelper.emitState: result keeps the value it was resumed with, and store
 * and provider are left for emitState to fill, since nothing in this class writes them.
 */
package unnamed;

public final class EmitStateContinuation extends ContinuationImpl {
    public Object result;
    public Ref store;
    public ValueCollector provider;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags label as resumed before re-entering emitState with this frame.
        label |= Integer.MIN_VALUE;
        return FlowHelper.emitState(null, this);
    }

    public EmitStateContinuation(final Continuation continuation) {
        super(continuation);
    }
}
