/*
 * Generates a QR code bitmap for a string on the Default dispatcher and publishes it into Compose
 * state, with isLoading raised while generation runs.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapSuspend(
    val data: String,
    val isLoading: MutableState<Boolean>,
    val bitmap: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Empty data leaves both states untouched.
        if (data.isEmpty()) return

        isLoading.value = true
        // QrCodeBitmapGenerator is a decompiled suspend block: (scope, continuation) -> Bitmap?.
        val loaded = withContext(Dispatchers.Default, QrCodeBitmapGenerator(data, null) as suspend CoroutineScope.() -> Any?)

        // A null result clears the bitmap. If generation throws, the exception propagates before
        // either state is written again.
        bitmap.value = loaded as Bitmap?
        isLoading.value = false
    }
}
