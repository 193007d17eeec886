/*
 * Carries WordWeigher.weigh's suspended state between resumptions: the last… fields hold its
 * locals, savedIndex holds an index, label holds the step to resume at and result holds the
 * resumed value. Each resumption goes through invokeSuspend, which re-enters owner.weigh with this
 * object.
 */
package unnamed;

public final class WeighContinuation extends ContinuationImpl {
    public ReplaceOperation0 lastHelper;
    public WindowBitmapData lastRequest;
    public WordCreator lastSource;
    public Object lastState;
    public TextLayoutResult lastStep;
    public WordWeigher lastWeigher;
    public final WordWeigher owner;
    public int savedIndex;
    public Object result;
    public int label;

    public WeighContinuation(WordWeigher wordWeigher, Continuation continuation) {
        super(continuation);
        this.owner = wordWeigher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry, so weigh can read the value it resumed with.
        this.result = obj;
        // Setting the top bit marks this as a resumption, so weigh continues from the state saved
        // in this object rather than from its null arguments.
        this.label |= 0x80000000;
        return this.owner.weigh(null, null, null, null, null, this);
    }
}
