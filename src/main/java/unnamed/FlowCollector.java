package unnamed;

public final class FlowCollector extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final CipherHelper producer;

    public FlowCollector(CipherHelper flow, Continuation continuation) {
        super(continuation);
        this.producer = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of the flags before re-entering saveStringPref with this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        Object objSaveStringPref = this.producer.saveStringPref(null, this);
        // A suspension marker is passed through unchanged. Any other value is wrapped in a Result.
        if (objSaveStringPref == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSaveStringPref;
        }
        return new Result(objSaveStringPref);
    }
}
