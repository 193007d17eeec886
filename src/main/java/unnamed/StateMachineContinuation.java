/*
 * Continuation that, on resume, stores the result it was given, sets the sign bit of label and
 * calls the delegate again with itself as the second argument and null as the first.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
    public final SuspendFunction delegate;
    public CoroutineContext context;
    public SuspendFunction stateMachine;
    public int label;
    public Object result;

    public StateMachineContinuation(SuspendFunction suspendFunction, Continuation completion) {
        super(completion);
        this.delegate = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the rest of the value, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
