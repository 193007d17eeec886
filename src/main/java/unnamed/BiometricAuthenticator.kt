/*
 * Shows a biometric prompt and suspends until it ends. The prompt uses strong biometrics when the
 * device reports them usable and weak ones otherwise. The outcome comes back as a Result through
 * AuthCallback, and cancelling the coroutine dismisses the prompt.
 */
package unnamed

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BiometricAuthenticator(val context: Context) {

    val biometricManager: BiometricManager = BiometricManager.from(context)

    suspend fun authenticate(
        activity: FragmentActivity,
        title: String,
        subtitle: String
    ): Result<Unit> = suspendCancellableCoroutine { cont ->
        val executor = ContextCompat.getMainExecutor(context)
        // AuthCallback holds the continuation and is the path by which a normal outcome resumes
        // it.
        val prompt = BiometricPrompt(activity, executor, AuthCallback(cont))
        // fall back to weak biometrics when strong ones cannot be used
        val methods = when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            // Any status other than BIOMETRIC_SUCCESS picks BIOMETRIC_WEAK, for example when no
            // strong biometric is enrolled. The weak option is not checked first.
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricManager.Authenticators.BIOMETRIC_STRONG
            else -> BiometricManager.Authenticators.BIOMETRIC_WEAK
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(context.getString(android.R.string.cancel))
            .setAllowedAuthenticators(methods)
            .build()

        try {
            prompt.authenticate(info)
        } catch (ex: Exception) {
            // Resuming a continuation twice throws, so a failure is reported only while nothing
            // has resumed it.
            if (cont.isActive) cont.resume(Result.failure(ex))
        }

        // If the coroutine is cancelled, the shown prompt is dismissed.
        cont.invokeOnCancellation { prompt.cancelAuthentication() }
    }
}
