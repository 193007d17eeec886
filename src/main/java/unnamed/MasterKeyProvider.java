/*
 * Zero-argument lambda that builds a MasterKey from the helper's Android context using the
 * AES256_GCM key scheme. Each invoke creates a new builder, and the checked
 * GeneralSecurityException and IOException from build are rethrown wrapped in
 * IllegalStateException.
 */
package unnamed;

import androidx.security.crypto.MasterKey;
import kotlin.jvm.internal.Lambda;

public final class MasterKeyProvider extends Lambda<Object> implements ValueProducer {
    public final CipherHelper contextHolder;

    public MasterKeyProvider(final CipherHelper contextHolder) {
        super(0);
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        try {
        return new MasterKey.Builder(this.contextHolder.context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
