/*
 * Shared Compose building blocks for the screens: buttons, cards, text fields, a loading overlay,
 * the send screen's top bar and the home quick actions. Each variant or style enum is mapped to
 * colours in a single when expression. The WalletButton, WalletCard, GlassTextField and
 * WalletTextField wrappers forward to GlassButton, GlassCard and GlassInput with fixed defaults.
 * ActionIcons keeps prebuilt icon lambdas and a text lambda that Java callers read as fields.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R

/** The button variants. */
enum class ButtonVariant { PRIMARY, SECONDARY, GHOST, SUCCESS, DANGER }

/**
 * Full-width button with its text always shown. While loading it shows a spinner before the text
 * and takes no clicks. The parameter order is the one Java and the positional callers use
 * (ComponentsKt.GlassButton(text, onClick, modifier, isLoading, disabled, variant, icon)); both
 * booleans default to false, so a call that passes them as placeholders leaves the button enabled.
 * onClick may return anything, so Java can pass a ValueProducer.
 */
@Composable
fun GlassButton(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier? = null,
    isLoading: Boolean = false,
    disabled: Boolean = false,
    variant: ButtonVariant = ButtonVariant.PRIMARY,
    icon: (@Composable () -> Unit)? = null,
) {
    // The triple is (container, content, edge), and a null edge means no border. The when covers
    // every enum value, so adding a variant does not compile until it gets a row here.
    val (container, content, edge) = when (variant) {
        ButtonVariant.PRIMARY -> Triple(brandPrimary, Color.White, null)
        ButtonVariant.SECONDARY -> Triple(outlineDark, onPrimaryLight, outlineLight)
        ButtonVariant.GHOST -> Triple(Color.Transparent, PrimaryLight, null)
        ButtonVariant.SUCCESS -> Triple(PositiveContainer, Success, Success)
        ButtonVariant.DANGER -> Triple(ErrorContainer, errorLight, ErrorRed)
    }
    // The wrapping lambda drops onClick's return value, which lets a () -> Any? fit Button.
    // Disabled colours come from the live ones: the container's own alpha is halved, so GHOST's
    // transparent container stays at 0 × 0.5 = 0, and content drops to 0.6 alpha. enabled is false
    // while loading, so a spinning button takes no second click.
    Button(
        onClick = { onClick() },
        modifier = (modifier ?: Modifier).fillMaxWidth().height(52.dp),
        enabled = !disabled && !isLoading,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = container.copy(alpha = container.alpha * 0.5f),
            disabledContentColor = content.copy(alpha = 0.6f),
        ),
        border = edge?.let { BorderStroke(1.dp, it) },
    ) {
        // Loading takes priority over the icon: with both set, only the spinner shows, followed by
        // the same 8 dp gap and the text.
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(18.dp), color = content, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        } else if (icon != null) {
            icon()
            Spacer(Modifier.width(8.dp))
        }
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun WalletButton(text: String, onClick: () -> Unit, isLoading: Boolean = false, variant: ButtonVariant = ButtonVariant.PRIMARY) {
    // Passes onClick positionally and leaves modifier null, so GlassButton falls back to the bare
    // Modifier; disabled stays false and no icon is drawn.
    GlassButton(text, onClick, isLoading = isLoading, variant = variant)
}

enum class CardStyle { WARNING, DARK }

/**
 * Rounded card laying its content out in a column. A null modifier or style (as positional
 * callers pass) means the plain card; a null elevation means no shadow.
 */
@Composable
fun GlassCard(
    modifier: Modifier? = null,
    style: CardStyle? = null,
    padding: Dp = 16.dp,
    elevation: Dp? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null style gives the plain card with a divider border; DARK only swaps the fill, while
    // WARNING also swaps the border to the warning colour.
    val (fill, edge) = when (style) {
        null -> BackgroundCard to Divider
        CardStyle.DARK -> BackgroundElevated to Divider
        CardStyle.WARNING -> WarningContainer to Warning
    }
    val shape = RoundedCornerShape(16.dp)
    // The shadow, fill and border all use the same 16 dp shape and come before padding, so padding
    // insets only the content. A null elevation becomes 0 dp, which draws no shadow.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .shadow(elevation ?: 0.dp, shape)
            .background(fill, shape)
            .border(1.dp, edge, shape)
            .padding(padding),
        content = content,
    )
}

@Composable
fun WalletCard(modifier: Modifier = Modifier, contentPadding: Dp = 16.dp, style: CardStyle? = null, content: @Composable ColumnScope.() -> Unit) {
    // contentPadding becomes GlassCard's padding and elevation stays null, so a WalletCard never
    // casts a shadow.
    GlassCard(modifier, style, contentPadding, content = content)
}

@Composable
fun GlassTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    isPassword: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
) {
    // Forwards by name to GlassInput with the password, error and line options, but no trailing
    // icon and no keyboard type.
    GlassInput(value, onValueChange, label = label, placeholder = placeholder, isPassword = isPassword, isError = isError,
        errorMessage = errorMessage, singleLine = singleLine, minLines = minLines)
}

@Composable
fun WalletTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The opposite subset to GlassTextField: the trailing icon and keyboard type are forwarded,
    // while the password, error and line options are left out.
    GlassInput(value, onValueChange, label = label, placeholder = placeholder, keyboardType = keyboardType, trailingIcon = trailingIcon)
}

/** Covers its parent with a dimmed spinner and message while isLoading. */
@Composable
fun LoadingOverlay(isLoading: Boolean, message: String) {
    // When not loading, nothing is composed at all, so the overlay adds no node to the parent.
    if (!isLoading) return
    // fillMaxSize takes the parent's constraints, so the layer spans the parent, dimmed with
    // Background at 0.8 alpha and with the spinner and message centred.
    Box(Modifier.fillMaxSize().background(Background.copy(alpha = 0.8f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(color = brandPrimary)
            Spacer(Modifier.height(16.dp))
            Text(message, color = onPrimaryLight, fontSize = 16.sp)
        }
    }
}

/** Top bar of the send screen: its title over the chosen token's symbol, and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendTopBar(subtitle: String, onBack: () -> Unit) {
    // The title column stacks the localized send label over subtitle, the back icon's description
    // is localized too, and the container colour is the screen Background.
    TopAppBar(
        title = {
            Column {
                Text(stringResource(R.string.send), color = onPrimaryLight, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, color = disabledTint, fontSize = 13.sp)
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = onPrimaryLight)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Background),
    )
}

/**
 * Home quick action: the icon in a circle tinted with the gradient and ringed by it, the label
 * below. The tint is faint so the white icons stay visible on light gradient colours.
 */
@Composable
fun ActionButton(icon: @Composable () -> Unit, label: String, onClick: () -> Unit, gradientColors: List<Color>) {
    // clip comes before clickable, so the ripple stays inside the 16 dp rounded shape, and padding
    // after clickable keeps the 8 dp margin inside the touch area.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Brush.linearGradient needs at least two colours, so a gradientColors list with fewer
        // fails here. The fill uses each colour at 0.3 alpha, while the 2 dp ring uses them
        // unchanged.
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(Brush.linearGradient(gradientColors.map { it.copy(alpha = 0.3f) }), CircleShape)
                .border(2.dp, Brush.linearGradient(gradientColors), CircleShape),
            contentAlignment = Alignment.Center,
        ) { icon() }
        Spacer(Modifier.height(8.dp))
        Text(label, color = onPrimaryLight, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Returns a new composable lambda for each call; the icon has a null content description, so only
 * the label next to it describes the action.
 */
private fun whiteIcon(image: ImageVector): @Composable () -> Unit = {
    Icon(image, null, Modifier.size(26.dp), tint = Color.White)
}

/** Icons of the home quick actions, and the text of the home screen's text button (Java reads label). */
object ActionIcons {
    /**
     * Built once, when ActionIcons is first initialized, so every caller shares the same lambda
     * instances.
     */
    val Send = whiteIcon(Icons.Default.ArrowUpward)
    /**
     * Receive does not go through whiteIcon: it invokes ArrowDownwardIconLambda's instance
     * directly with the current composer and a changed value of 0.
     */
    val Receive: @Composable () -> Unit = { ArrowDownwardIconLambda.INSTANCE(currentComposer, 0) }
    val Stake = whiteIcon(Icons.Default.Savings)
    @JvmField val label: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
