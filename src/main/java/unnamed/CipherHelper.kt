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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CipherHelper(val context: Context) {
    val keyLazy = lazy(KeyInitializer(this))
    val preferencesLazy: Lazy<SharedPreferences> = lazy(PreferencesInitializer(this))

    suspend fun getKeyMaterial(): Any = withContext(Dispatchers.IO, GetKeyMaterialTask(this))

    suspend fun readStringPref(key: String): Result<Any?> =
        withContext(Dispatchers.IO, ReadStringPrefTask(this, key))

    suspend fun saveStringPref(value: String): Result<Any?> =
        withContext(Dispatchers.IO, SaveStringPrefTask(this, value))

    fun getPreferences(): SharedPreferences = preferencesLazy.value

    suspend fun loadKeyMaterial(): Any = withContext(Dispatchers.IO, LoadKeyMaterialTask(this))

    suspend fun clearSecrets(): Any? = withContext(Dispatchers.IO, ClearSecretsTask(this))

    suspend fun removeStringPref(key: String): Result<Any?> =
        withContext(Dispatchers.IO, RemoveStringPrefTask(this, key))

    suspend fun loadStoredEntries(): Any = withContext(Dispatchers.IO, LoadStoredEntriesTask(this))

    suspend fun storeEncryptedPrefs(
        value: String,
        key: String,
        nonce: String,
        message: String,
        salt: String,
        keyId: String
    ): Result<Any?> = withContext(
        Dispatchers.IO,
        StoreEncryptedPrefsTask(this, key, message, nonce, salt, value, keyId)
    )

    // --- Encryption/Decryption ---

    // Output layout: salt (16 bytes) | IV (16 bytes) | ciphertext, Base64 without line wraps
    fun encrypt(data: String, userId: String): String {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = deriveAesKey(userId, salt)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        val combined = ByteArray(salt.size + iv.size + encrypted.size)
        System.arraycopy(salt, 0, combined, 0, salt.size)
        System.arraycopy(iv, 0, combined, salt.size, iv.size)
        System.arraycopy(encrypted, 0, combined, salt.size + iv.size, encrypted.size)
        return Base64.encodeToString(combined, Base64.NO_WRAP)
    }

    fun decrypt(encryptedData: String, userId: String): String {
        val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
        val salt = combined.copyOfRange(0, 16)
        val iv = combined.copyOfRange(16, 32)
        val encrypted = combined.copyOfRange(32, combined.size)
        val key = deriveAesKey(userId, salt)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }

    fun deriveAesKey(userId: String, salt: ByteArray): SecretKeySpec {
        val keySpec = PBEKeySpec(userId.toCharArray(), salt, 10000, 256)
        return SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).encoded, "AES")
    }

    fun deriveHash(userId: String): String {
        val salt = "qsn_wallet_salt_v1".toByteArray(Charsets.UTF_8)
        val keySpec = PBEKeySpec(userId.toCharArray(), salt, 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(keySpec).encoded
        return Base64.encodeToString(hash, Base64.NO_WRAP)
    }
}
