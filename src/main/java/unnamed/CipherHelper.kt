/*
 * Stores account secrets in one lazily created SharedPreferences instance, encrypting each value
 * with an AES key derived from the user's password and checking that password against a stored
 * PBKDF2 hash. Most suspend methods pass a task object, built from this helper and its arguments,
 * to withContext on Dispatchers.IO, so preference and crypto work runs off the caller's thread.
 * decryptSecret shows the main path: verifyPassword compares hashes, then decrypt reverses the
 * salt, IV and ciphertext layout that encrypt writes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.Result
import com.dalralia.wallet.data.models.WalletState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CipherHelper(@JvmField val context: Context) {
    /** The MasterKey for the encrypted preferences. */
    @JvmField val keyLazy = lazy(MasterKeyProvider(this))
    /**
     * PreferencesInitializer runs on first access only. Both getPreferences methods read through
     * this Lazy, so every read and write shares one instance.
     */
    val preferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesInitializer(this))

    suspend fun loadQuantumPublicKey(): Any = withContext(Dispatchers.IO, QuantumPublicKeyTask(this))

    suspend fun readPrivateKey(password: String): Result<Any?> =
        withContext(Dispatchers.IO, ReadPrivateKeyTask(this, password))

    suspend fun readQuantumSecret(password: String): Result<Any?> =
        withContext(Dispatchers.IO, ReadQuantumSecretTask(this, password))

    fun getPreferences(): SharedPreferences = preferencesLazy.value

    suspend fun loadBiometricPassword(): Any = withContext(Dispatchers.IO, BiometricPasswordTask(this))

    suspend fun clearSecrets(): Any? = withContext(Dispatchers.IO, ClearSecretsTask(this))

    suspend fun removeStringPref(key: String): Result<Any?> =
        withContext(Dispatchers.IO, RemoveStringPrefTask(this, key))

    suspend fun loadStoredEntries(): Any = withContext(Dispatchers.IO, LoadStoredEntriesTask(this))

    suspend fun storeEncryptedPrefs(
        address: String,
        privateKey: String,
        mnemonic: String?,
        password: String,
        quantumSecretKey: String?,
        quantumPublicKey: String?
    ): Result<Any?> = withContext(
        Dispatchers.IO,
        StoreEncryptedPrefsTask(this, privateKey, password, mnemonic, quantumSecretKey, address, quantumPublicKey)
    )

    /** Saves a wallet under its [password]. */
    suspend fun saveWallet(
        address: String,
        privateKey: String,
        mnemonic: String?,
        password: String,
        quantumKey: String?,
        quantumPublicKey: String?
    ): Result<Any?> = storeEncryptedPrefs(address, privateKey, mnemonic, password, quantumKey, quantumPublicKey)

    /**
     * A safe cast: a null or non-String result gives null instead of throwing.
     */
    suspend fun getQuantumPublicKey(): String? = loadQuantumPublicKey() as? String

    /** The password kept for biometric unlock, if any. */
    suspend fun getBiometricPassword(): String? = loadBiometricPassword() as? String

    /** Keeps [password] for biometric unlock and turns biometrics on; fails as a Result (unnamed) does. */
    suspend fun saveBiometricPassword(password: String): Result<Unit> {
        // outcome must be an unnamed.Result, or the cast on the next line throws.
        val outcome = withContext(Dispatchers.IO, SaveBiometricPasswordCoroutine(this, password, null) as suspend (CoroutineScope) -> Any)
        // A non-null exception from unnamed.Result becomes a failure; any other outcome is
        // success(Unit), and the stored value is dropped.
        return unnamed.Result.exceptionOrNull((outcome as unnamed.Result).value)?.let { Result.failure(it) } ?: Result.success(Unit)
    }

    suspend fun isBiometricEnabled(): Boolean =
        withContext(Dispatchers.IO, BiometricEnabledQuery(this, null) as suspend (CoroutineScope) -> Boolean)

    /**
     * deriveHash always returns a String, so a missing PASSWORD_HASH (null) never matches, and the
     * check is false until a hash is saved.
     */
    fun verifyPassword(password: String): Boolean =
        getPreferences().getString(PASSWORD_HASH, null) == deriveHash(password)

    /**
     * runCatching turns a wrong password, bad Base64 or a cipher error into a failure. A key with
     * no stored value gives success(null).
     */
    fun decryptSecret(prefKey: String, password: String): Result<Any?> = runCatching {
        if (!verifyPassword(password)) throw IllegalArgumentException("Wrong password")
        // The same password that passed the hash check also derives the AES key.
        getPreferences().getString(prefKey, null)?.let { decrypt(it, password) }
    }

    /** The saved network's name; the default is the one WalletState declares. */
    suspend fun readNetworkType(): String = withContext(Dispatchers.IO) {
        // Used when no network has been saved.
        getPreferences().getString(NETWORK_TYPE, null) ?: WalletState().activeNetwork.name
    }

    suspend fun readVmType(): String = withContext(Dispatchers.IO, VmTypeLoader(this, null) as suspend CoroutineScope.() -> String)

    companion object {
        const val PASSWORD_HASH = "password_hash"
        const val ENCRYPTED_PRIVATE_KEY = "encrypted_private_key"
        const val ENCRYPTED_MNEMONIC = "encrypted_mnemonic"
        const val ENCRYPTED_QUANTUM_SECRET = "encrypted_quantum_secret"
        const val QUANTUM_PUBLIC_KEY = "quantum_public_key"
        const val NETWORK_TYPE = "network_type"

        @JvmStatic
        fun getPreferences(helper: CipherHelper): SharedPreferences = helper.getPreferences()
    }

    // --- Encryption/Decryption ---

    // Output layout: salt (16 bytes) | IV (16 bytes) | ciphertext, Base64 without line wraps
    fun encrypt(data: String, password: String): String {
        // A new random salt and IV on every call make two encryptions of the same text differ.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = deriveAesKey(password, salt)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        // Example: "abc" (3 bytes) pads to one 16-byte block, so combined is 16 + 16 + 16 = 48
        // bytes, which Base64 turns into 64 characters.
        val combined = ByteArray(salt.size + iv.size + encrypted.size)
        System.arraycopy(salt, 0, combined, 0, salt.size)
        System.arraycopy(iv, 0, combined, salt.size, iv.size)
        System.arraycopy(encrypted, 0, combined, salt.size + iv.size, encrypted.size)
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    fun decrypt(encryptedData: String, password: String): String {
        // NO_WRAP matches the flag encrypt uses.
        val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
        // Offsets 16 and 32 must match encrypt's layout. Input shorter than 32 bytes makes
        // copyOfRange throw.
        val salt = combined.copyOfRange(0, 16)
        val iv = combined.copyOfRange(16, 32)
        val encrypted = combined.copyOfRange(32, combined.size)
        val key = deriveAesKey(password, salt)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        // A wrong password gives a wrong key, so doFinal usually throws on bad padding, or else
        // returns garbled text.
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }

    fun deriveAesKey(password: String, salt: ByteArray): SecretKeySpec {
        // 10000 iterations and a 256-bit length give a 32-byte key, so AES runs as AES-256.
        val keySpec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)
        return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).encoded, "AES")
    }

    fun deriveHash(password: String): String {
        // A fixed salt maps the same password to the same hash every time, which the equality test
        // in verifyPassword depends on.
        val salt = "qsn_wallet_salt_v1".toByteArray(Charsets.UTF_8)
        val keySpec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).encoded
        // The 32-byte hash encodes to a 44-character string.
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }
}
