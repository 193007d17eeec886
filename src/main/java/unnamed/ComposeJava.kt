/*
 * Kotlin object whose @JvmStatic functions let Java build sized and padded modifiers and call
 * material3 Text, Icon and the progress indicator with plain floats and longs. Each function wraps
 * the primitive back into Dp, sp or Color and forwards to the library call. The two Text overloads
 * differ on size: the one with fontWeight always converts fontSize to sp, so 0 means 0 sp, while
 * the three-argument one turns 0 or less, negatives included, into TextUnit.Unspecified.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/**
 * The Compose calls of the decompiled Java composables whose JVM names carry a hash suffix
 * (size-3ABfNKs, Icon-ww6aTOc, ...) that Java cannot write. A Dp travels as its Float value and a
 * Color as its Long bits (what ColorKt.Color(0xAARRGGBBL) returns).
 */
object ComposeJava {
    /**
     * Dp(size) wraps the float with no unit conversion, so 24f becomes 24 dp.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /**
     * Sets an exact height only; the width still follows the incoming constraints.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /**
     * Sets an exact width only; the height still follows the incoming constraints.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * Symmetric padding: horizontal applies to start and end, vertical to top and bottom, so (16f,
     * 8f) adds 32 dp of width and 16 dp of height.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** SkippableUpdater(composer), boxed: what a Layout's modifier materializer takes. */
    @JvmStatic
    fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

    /**
     * toULong keeps the bits as they are, so color must already be Color's packed long, as
     * ColorKt.Color returns it, and not a raw ARGB integer; the same holds for every colour and
     * tint argument here.
     */
    @JvmStatic
    @Composable
    fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float) =
        androidx.compose.material3.CircularProgressIndicator(modifier, Color(color.toULong()), Dp(strokeWidth))

    /** fontSize in sp. */
    @JvmStatic
    @Composable
    fun Text(text: String, color: Long, fontSize: Float, fontWeight: FontWeight?) =
        androidx.compose.material3.Text(text, color = Color(color.toULong()), fontSize = fontSize.sp, fontWeight = fontWeight)

    /**
     * contentDescription may be null for a decorative icon; tint goes through the same bit
     * conversion as the indicator's colour.
     */
    @JvmStatic
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

    /** A Text in [color]; a [fontSize] of 0 keeps the style's size. */
    @JvmStatic
    @Composable
    fun Text(text: String, color: Long, fontSize: Float) =
        androidx.compose.material3.Text(text, color = Color(color.toULong()), fontSize = if (fontSize > 0) fontSize.sp else TextUnit.Unspecified)
}
