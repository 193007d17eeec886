/*
 * Continuation state for CipherHelper.loadBiometricPassword, keeping the resumed value and step
 * label.
 */
package unnamed;

public final class LoadBiometricPasswordContinuation extends rl {
    public Object result;

    public int label;

    public final CipherHelper this$0;

    public LoadBiometricPasswordContinuation(CipherHelper cipherHelper, ol continuation) {
        super(continuation);
        this.this$0 = cipherHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its lower bits, before re-entering the method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBiometricPassword(this);
    }
}
