package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * The Compose calls of the decompiled Java composables whose JVM names carry a hash suffix
 * (size-3ABfNKs, Icon-ww6aTOc, ...) that Java cannot write. A Dp travels as its Float value and a
 * Color as its Long bits (what ColorKt.Color(0xAARRGGBBL) returns).
 */
object ComposeJava {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
