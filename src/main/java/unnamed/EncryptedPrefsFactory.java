/*
 * Opens encrypted shared preferences from the helper's context and master key. Preference keys are
 * encrypted with AES-256 SIV and values with AES-256 GCM.
 */
package unnamed;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import kotlin.jvm.internal.Lambda;

public final class EncryptedPrefsFactory extends Lambda<Object> implements ValueProducer {

    public final CipherHelper cipherHelper;

    public EncryptedPrefsFactory(CipherHelper cipherHelper) {
        super(0);
        this.cipherHelper = cipherHelper;
    }

    @Override
    public final Object invoke() {
        // create() declares checked exceptions that Function0.invoke() cannot.
        try {
        // keyLazy is read only when invoke runs, not when the factory is built.
        return EncryptedSharedPreferences.create(this.cipherHelper.context, "qsn_wallet_secure_prefs", (MasterKey) this.cipherHelper.keyLazy.getValue(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Both failure types become one unchecked exception that keeps the original as its
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
