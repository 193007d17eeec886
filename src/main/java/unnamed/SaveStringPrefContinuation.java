package unnamed;

public final class SaveStringPrefContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final CipherHelper helper;

    public SaveStringPrefContinuation(CipherHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of the flags before re-entering saveStringPref with this continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        Object objSaveStringPref = this.helper.saveStringPref(null, this);
        // A suspension marker is passed through unchanged. Any other value is wrapped in a Result.
        if (objSaveStringPref == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSaveStringPref;
        }
        return new Result(objSaveStringPref);
    }
}
