/*
 * Turns the biometric prompt's success or error into a Result for the caller waiting on the
 * continuation.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Hands the prompt's outcome to the waiting authenticate() call; a rejected finger leaves the prompt open. */
class AuthCallback(private val cont: CancellableContinuation<Result<Unit>>) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The isActive check keeps the continuation from being resumed twice or after
        // cancellation, which would throw.
        if (cont.isActive) cont.resume(Result.success(Unit))
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // The system's error text becomes the failure's message.
        if (cont.isActive) cont.resume(Result.failure(Exception(errString.toString())))
    }
}
