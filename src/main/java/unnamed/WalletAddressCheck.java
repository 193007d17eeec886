package unnamed;

/**
 * Coroutine body that answers whether a wallet address has been saved, without reading its value.
 */
public final class WalletAddressCheck extends b71 implements lz {
    public final CipherHelper preferences;

    public WalletAddressCheck(CipherHelper cipherHelper, ol continuation) {
        super(2, continuation);
        this.preferences = cipherHelper;
    }

    @Override
    public final ol create(Object obj, ol continuation) {
        return new WalletAddressCheck(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WalletAddressCheck) create((hm) obj, (ol) continuation)).invokeSuspend(ha1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        im coroutineSingletons = im.COROUTINE_SUSPENDED;
        i22.v(obj);
        // Only the presence of the key matters, so an empty stored value still gives true.
        return Boolean.valueOf(CipherHelper.getPreferences(this.preferences).contains("wallet_address"));
    }
}
