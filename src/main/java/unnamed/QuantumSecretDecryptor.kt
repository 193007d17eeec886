/*
 * Checks the password off the main thread, then decrypts the stored quantum secret with it; a
 * wrong password is a failure, and no stored secret gives success(null).
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuantumSecretDecryptor(
    private val store: CipherHelper,
    private val password: String,
) {

    suspend fun decrypt(): Result<String?> {
        return try {
            val success = withContext(Dispatchers.IO) { store.verifyPassword(password) }
            if (!success) return Result.failure(Exception("Wrong password"))
            val encrypted = store.getPreferences().getString(CipherHelper.ENCRYPTED_QUANTUM_SECRET, null)
                ?: return Result.success(null)
            val decrypted = store.decrypt(encrypted, password)
            Result.success(decrypted)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels rather than
            // receiving a failure Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
