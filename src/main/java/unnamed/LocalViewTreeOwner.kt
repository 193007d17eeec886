package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView

/**
 * A null default means no provider was set, so lookups fall back to the current view.
 */
val LocalViewTreeOwner = compositionLocalOf<ViewTreeOwner?> { null }

// Falls back to the owner attached to the current view when none was provided
@Composable
fun currentViewTreeOwner(): ViewTreeOwner? {
    val value = LocalViewTreeOwner.current
     ?: AsyncImageHelper.findViewTreeOwner(LocalView.current)
    return value
}
