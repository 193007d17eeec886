/*
 * Each class wraps one CipherHelper preferences operation as a function object: either a plain
 * factory, or a suspend block taking a CoroutineScope that it ignores. All of them reach storage
 * through helper.getPreferences(). Operations that can fail return Result, plain reads return the
 * value or Unit, and the store task writes every field in one commit.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.Result
import kotlinx.coroutines.CoroutineScope

// The bodies behind CipherHelper's wrappers. Everything lives in the encrypted preferences:
// the address and public keys as they are, the secrets encrypted under the wallet password.

class PreferencesInitializer(private val helper: CipherHelper) : () -> SharedPreferences {
    /**
     * Builds a new EncryptedPrefsFactory on every invoke and casts its result; anything but
     * SharedPreferences fails the cast with ClassCastException.
     */
    override fun invoke(): SharedPreferences = EncryptedPrefsFactory(helper).invoke() as SharedPreferences
}

/** The wallet's post-quantum public key, or null when none is stored. */
class QuantumPublicKeyTask(private val helper: CipherHelper) : suspend (CoroutineScope) -> Any {
    /**
     * A missing key yields Unit, not null, so a caller has to test for Unit before treating the
     * result as a string.
     */
    override suspend fun invoke(scope: CoroutineScope): Any =
        helper.getPreferences().getString(CipherHelper.QUANTUM_PUBLIC_KEY, null) ?: Unit
}

/** The account (Ed25519) private key, decrypted with the password. */
class ReadPrivateKeyTask(private val helper: CipherHelper, private val password: String) :
    suspend (CoroutineScope) -> Result<Any?> {
    /**
     * Reading and decrypting both happen inside decryptSecret, so a missing entry or a wrong
     * password shows up only in the Result it returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        helper.decryptSecret(CipherHelper.ENCRYPTED_PRIVATE_KEY, password)
}

/** The post-quantum (Dilithium) secret key, decrypted with the password. */
class ReadQuantumSecretTask(private val helper: CipherHelper, private val password: String) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        helper.decryptSecret(CipherHelper.ENCRYPTED_QUANTUM_SECRET, password)
}

/** The password kept for biometric unlock, or Unit when none is kept. */
class BiometricPasswordTask(private val helper: CipherHelper) : suspend (CoroutineScope) -> Any {
    /**
     * The value comes back exactly as stored, with no password decryption, unlike the secrets; a
     * missing key again yields Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any =
        helper.getPreferences().getString("biometric_password", null) ?: Unit
}

class ClearSecretsTask(private val helper: CipherHelper) : suspend (CoroutineScope) -> Any? {
    /**
     * clear() drops every entry, including the address and public keys, not only the secrets.
     * commit() writes synchronously and its Boolean is the result, and exceptions are not caught
     * here, unlike the Result-returning tasks.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = helper.getPreferences().edit().clear().commit()
}

class RemoveStringPrefTask(private val helper: CipherHelper, private val key: String) :
    suspend (CoroutineScope) -> Result<Any?> {
    /**
     * remove works for a key of any type. A commit that returns false still gives a successful
     * Result holding false; only a thrown exception becomes a failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        runCatching { helper.getPreferences().edit().remove(key).commit() }
}

class LoadStoredEntriesTask(private val helper: CipherHelper) : suspend (CoroutineScope) -> Any {
    /**
     * The map holds values as stored, so the encrypted entries come back as ciphertext, and the
     * map is empty when nothing is saved.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = helper.getPreferences().all
}

/** Saves a wallet: the address, the password verifier, and every secret encrypted under the password. */
class StoreEncryptedPrefsTask(
    private val helper: CipherHelper,
    private val privateKey: String,
    private val password: String,
    private val mnemonic: String?,
    private val quantumSecretKey: String?,
    private val address: String,
    private val quantumPublicKey: String?,
) : suspend (CoroutineScope) -> Result<Any?> {
    /**
     * Every value is computed while the edit chain is built, before commit. If hashing or any
     * encryption throws, commit is never reached, nothing is written, and runCatching returns the
     * failure. A null mnemonic or quantum secret is passed to putString as null and is never
     * encrypted.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        helper.getPreferences().edit()
            .putString("wallet_address", address)
            .putString(CipherHelper.PASSWORD_HASH, helper.deriveHash(password))
            .putString(CipherHelper.ENCRYPTED_PRIVATE_KEY, helper.encrypt(privateKey, password))
            .putString(CipherHelper.ENCRYPTED_MNEMONIC, mnemonic?.let { helper.encrypt(it, password) })
            .putString(CipherHelper.ENCRYPTED_QUANTUM_SECRET, quantumSecretKey?.let { helper.encrypt(it, password) })
            .putString(CipherHelper.QUANTUM_PUBLIC_KEY, quantumPublicKey)
            .commit()
    }
}
