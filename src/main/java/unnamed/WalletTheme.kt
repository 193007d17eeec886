@file:JvmName("WalletPalette")

package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Alpha is the top byte of each ARGB value, so 0x40 in PrimaryGlow gives Primary at 64/255, about
 * 25% opacity.
 */
val Primary = Color(0xFF6366F1)
val PrimaryDark = Color(0xFF4F46E5)
val PrimaryLight = Color(0xFF818CF8)
val PrimaryGlow = Color(0x406366F1)
val Secondary = Color(0xFFA855F7)
val Success = Color(0xFF22C55E)
val Tertiary = Color(0xFF06B6D4)
val Accent = Color(0xFFEC4899)
val Gold = Color(0xFFFACC15)

val Background = Color(0xFF0A0A0F)
val BackgroundElevated = Color(0xFF12121A)
val BackgroundCard = Color(0xFF1A1A25)
val SurfaceVariant = Color(0xFF16162A)
val Surface = Color(0xFF1E1E32)
val SurfaceElevated = Color(0xFF262640)
val SurfaceHighlight = Color(0xFF2E2E4A)
/**
 * 0x1A white is 26/255, about 10% opacity, so dividers stay faint on any of the dark backgrounds
 * above.
 */
val Divider = Color(0x1AFFFFFF)

val TextPrimary = Color(0xFFFAFAFA)
/**
 * Text levels differ only by alpha on white: 0xB3 is about 70%, 0x80 about 50% and 0x59 about 35%.
 */
val TextSecondary = Color(0xB3FFFFFF)
val TextTertiary = Color(0x80FFFFFF)
val TextDisabled = Color(0x59FFFFFF)

val Positive = Color(0xFF22C55E)
/**
 * Container shades use alpha 0x26, 38/255 or about 15%, of their base colour so they tint whatever
 * lies behind them.
 */
val PositiveContainer = Color(0x2622C55E)
val PositiveGlow = Color(0x4022C55E)
val ErrorRed = Color(0xFFEF4444)
val ErrorContainer = Color(0x26EF4444)
val Warning = Color(0xFFF59E0B)
val WarningContainer = Color(0x26F59E0B)
val Info = Color(0xFF3B82F6)
val InfoContainer = Color(0x263B82F6)
val GoldBright = Color(0xFFFFD700)
val ChartUp = Color(0xFF22C55E)
val ChartDown = Color(0xFFEF4444)

val GradientStart = Color(0xFF6366F1)
val GradientMiddle = Color(0xFFA855F7)
val GradientEnd = Color(0xFFEC4899)
val AccentCyan = Color(0xFF06B6D4)
val AccentGreen = Color(0xFF22C55E)

/**
 * The screens reach the palette above under role names: bare (Kotlin), and through AppColors,
 * WalletThemeKt and ThemeColors below (Java), which only point back at these.
 */
val onPrimaryLight = TextPrimary
val disabledTint = TextSecondary
val secondaryTextLight = TextSecondary
val onSurfaceGrey = TextSecondary
val shadowTint = TextTertiary
val tertiaryDark = TextTertiary
val onBrandWhite = Color.White
val brandPrimary = Primary
val brandSecondary = Secondary
val backgroundDark = BackgroundCard
val containerDark = Surface
val dialogBackground = Surface
val outlineDark = SurfaceElevated
val outlineLight = Color(0x33FFFFFF)
val warningTint = Warning
val successColor = Success
val errorTint = ErrorRed
/** A lighter red than ErrorRed for error text on the dark backgrounds. */
val errorLight = Color(0xFFF87171)
val primaryGradient = listOf(GradientStart, GradientMiddle, GradientEnd)
// This differs from Surface only in case, so its JVM getter is renamed.
@get:JvmName("getSurfaceRole") val surface = Surface

/**
 * A Color is a long on the JVM, but a Color property cannot be a @JvmField, so the members that
 * Java reads as static fields hold that long (the Color's value bits).
 */
private val Color.bits get() = value.toLong()

object AppColors {
    /** A long, not a Color: Java and SettingsDivider read it. */
    @JvmField val outlineDark = unnamed.outlineDark.bits
}

/** Java's name for the colours of this file (whose own facade is WalletPalette). */
object WalletThemeKt {
    @JvmField val onPrimaryLight = unnamed.onPrimaryLight.bits
    @JvmField val disabledTint = unnamed.disabledTint.bits
    @JvmField val brandPrimary = unnamed.brandPrimary.bits
    @JvmField val warningTint = unnamed.warningTint.bits
}

object ThemeColors {
    @JvmField val onPrimaryLight = unnamed.onPrimaryLight.bits
}

val Typography = Typography()

/**
 * secondaryContainer reuses Secondary, so both carry white content.
 */
val walletColorScheme = darkColorScheme(
    primary = Primary,
    onPrimary = Color.White,
    primaryContainer = PrimaryDark,
    onPrimaryContainer = Color.White,
    secondary = Secondary,
    onSecondary = Color.White,
    secondaryContainer = Secondary,
    onSecondaryContainer = Color.White,
    tertiary = Tertiary,
    onTertiary = Color.White,
    background = Background,
    onBackground = TextPrimary,
    surface = Surface,
    onSurface = TextPrimary,
    surfaceVariant = SurfaceVariant,
    onSurfaceVariant = TextSecondary,
    error = ErrorRed,
    onError = Color.White,
    errorContainer = ErrorContainer,
    onErrorContainer = ErrorRed,
    outline = Color(0x14FFFFFF),
    outlineVariant = Color(0x1FFFFFFF)
)

@Suppress("FunctionNaming")
@Composable
fun WalletTheme(content: @Composable () -> Unit) {
    val colorScheme = walletColorScheme
    val systemUiController = rememberSystemUiController()

    // Dark system bars to match the app background
    SideEffect {
        // SideEffect runs after every successful recomposition, so the bar colour is reapplied
        // each time. Icons stay light to contrast with Background.
        systemUiController.setSystemBarsColor(color = Background, darkIcons = false)
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
