/*
 * Clears a set copied flag after two seconds; an unset flag returns at once.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun resetFlagAfterDelay(copiedFlag: MutableState<Boolean>) {
    if (copiedFlag.value) {
        kotlinx.coroutines.delay(2000L)
        copiedFlag.value = false
    }
}
