package unnamed;

import android.content.SharedPreferences;

public final class SaveBiometricPasswordCoroutine extends SuspendBlock implements BinaryFunction {
    public final CipherHelper this$0;
    public final String $password;

    public SaveBiometricPasswordCoroutine(CipherHelper cipherHelper, String str, CoroutineStep continuation) {
        super(2, continuation);
        this.this$0 = cipherHelper;
        this.$password = str;
    }

    @Override
    public final CoroutineStep create(Object obj, CoroutineStep continuation) {
        return new SaveBiometricPasswordCoroutine(this.this$0, this.$password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveBiometricPasswordCoroutine) create((CoroutineHost) obj, (CoroutineStep) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object j;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        OutcomeSupport.throwIfFailure(obj);
        try {
            SharedPreferences.Editor editor = CipherHelper.getPreferences(this.this$0).edit();
            editor.putString("biometric_password", this.$password);
            editor.putBoolean("biometric_enabled", true);
            editor.apply();
            j = UnitValue.INSTANCE;
        } catch (Exception e) {
            j = OutcomeSupport.failureOf(e);
        }
        return new Outcome(j);
    }
}
