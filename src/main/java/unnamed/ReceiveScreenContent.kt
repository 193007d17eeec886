/*
 * Builds a Compose receive screen that shows an optional row of main tabs, an optional row of
 * sub-options, a QR image or loading spinner, a title badge, the address in a card, copy and share
 * buttons, and a warning card. Every piece of state comes in through the constructor, and the
 * caller owns it. This code only reads loading and qrCode. Taps write a new index into selectedTab
 * or selectedOption, and tapping copy sets copied to true. The scaffold calls invoke with its
 * content padding, so nothing here draws under its bars.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import kotlin.jvm.internal.Lambda

/**
 * Holds the screen's inputs, and the invoke operator renders them. The three MutableIntState and
 * MutableState fields are read during composition, so a change to any of them from outside
 * recomposes the parts that read it.
 */
class ReceiveScreenContent(
    val tabs: List<TabItem>,
    val options: List<String>,
    val selectedTab: MutableIntState,
    val selectedOption: MutableIntState,
    val loading: MutableState<Boolean>,
    val qrCode: MutableState<Bitmap?>,
    val title: String,
    val address: String,
    val clipboardManager: ClipboardManager,
    val copied: MutableState<Boolean>,
    val context: android.content.Context,
    val warningRes: Int
) {
    // Not a composable function type: the compose compiler gives such a class no
    // Function3.invoke(Object, Object, Object) bridge, so the scaffold calls invoke from its lambda.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding is applied first and the fixed 24.dp after it, so the content is
        // inset by both amounts.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Main tabs
            if (tabs.size > 1) {
                // The tab row is shown only when there are at least two tabs. With zero or one
                // tab, neither the row nor its spacer is emitted.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(outlineDark).padding(4.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Exactly one tab is highlighted when selectedTab is a valid index. For
                    // example, with three tabs and intValue 1, only the middle tab gets the
                    // gradient. If the value is out of range, no tab is highlighted.
                    tabs.forEachIndexed { index, tab ->
                        val isSelected = index == selectedTab.intValue
                        // The weight(1f) modifier gives each tab an equal share of the width. The
                        // unselected state uses a fully transparent two-stop gradient so that both
                        // branches pass a Brush. Because clickable comes before padding, the
                        // vertical padding counts as part of the tap target.
                        Column(
                            modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                                .background(
                                    if (isSelected) Brush.horizontalGradient(primaryGradient)
                                    else Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                                )
                                .clickable { selectedTab.intValue = index }
                                .padding(vertical = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The label and subtitle both switch to white when the tab is
                            // selected, so the text stays readable on the gradient.
                            Text(
                                tab.label,
                                color = if (isSelected) Color.White else disabledTint,
                                fontSize = 14.sp,
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                            )
                            Text(
                                tab.subtitle,
                                color = if (isSelected) Color.White else shadowTint,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
                // This spacer sits inside the if, so the layout closes up when the tab row is
                // hidden.
                androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            }

            // Sub tabs
            if (options.size > 1) {
                // The sub-option row follows the same rule as the tabs: it appears only for two or
                // more options.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(outlineDark).padding(4.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The highlight depends only on selectedOption, which is separate from
                    // selectedTab. Changing tabs therefore does not reset the chosen option.
                    options.forEachIndexed { index, option ->
                        val isSelected = index == selectedOption.intValue
                        Box(
                            modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                                .background(
                                    if (isSelected) Brush.horizontalGradient(primaryGradient)
                                    else Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                                )
                                .clickable { selectedOption.intValue = index }
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                option,
                                color = if (isSelected) Color.White else disabledTint,
                                fontSize = 14.sp,
                                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                            )
                        }
                    }
                }
                // This gap is larger than the one after the tabs, and it also disappears when the
                // row is hidden.
                androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
            }

            // QR Code
            Box(
                modifier = Modifier.size(260.dp).clip(RoundedCornerShape(20.dp))
                    .background(Color.White).padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // While loading is true the spinner is shown, even if a bitmap is already set.
                // When loading is false and qrCode is null, the white 260.dp box stays empty.
                if (loading.value) {
                    CircularProgressIndicator(modifier = Modifier.size(48.dp), color = brandPrimary)
                } else {
                    // The bitmap fills the area left after the 16.dp inner padding, which is a
                    // 228.dp square.
                    qrCode.value?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "QR Code",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }

            androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp))

            // Title badge
            Box(
                modifier = Modifier.clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(primaryGradient))
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                // The title shown here is also passed as the format argument to the warning text
                // further down.
                Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }

            androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp))

            // This label is drawn in the same muted tint as the unselected tabs.
            Text(stringResource(R.string.your_address), color = disabledTint, fontSize = 14.sp)

            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))

            // GlassCard is given an elevation of 16.dp, while the warning card below uses 12.dp.
            GlassCard(elevation = 16.dp) {
                // A long address is cut to two lines with an ellipsis on screen. The copy and
                // share actions still use the full address string, not the truncated text.
                Text(
                    text = address,
                    color = Color.White,
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center
                )
            }

            androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp))

            // The weight(1f) on each button, with a 12.dp gap between them, splits the row evenly
            // between copy and share.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The onClick writes the whole address to the clipboard and then sets copied to
                // true. Nothing in this code sets copied back to false.
                Button(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(address))
                        copied.value = true
                    },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = brandPrimary)
                ) {
                    Text(
                        stringResource(R.string.copy_address),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp
                    )
                }

                // The share action wraps an ACTION_SEND intent in a system chooser, so the user
                // picks the receiving app. The chooser title uses context.getString because it is
                // resolved inside the click handler, outside composition.
                OutlinedButton(
                    onClick = {
                        val sendIntent = Intent(Intent.ACTION_SEND).apply {
                            // The extra text carries only the raw address, and the MIME type
                            // matches it as plain text.
                            putExtra(Intent.EXTRA_TEXT, address)
                            type = "text/plain"
                        }
                        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_address)))
                    },
                    modifier = Modifier.weight(1f).height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = onPrimaryLight),
                    border = ButtonDefaults.outlinedButtonBorder.copy(
                        brush = Brush.horizontalGradient(primaryGradient)
                    )
                ) {
                    // The button label and the chooser title use the same string resource.
                    Text(stringResource(R.string.share_address), fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
                }
            }

            androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp))

            // CardStyle.WARNING selects the warning look of GlassCard for this final block.
            GlassCard(style = CardStyle.WARNING, elevation = 12.dp) {
                // warningRes must be a format string that takes one argument, which is filled with
                // title.
                Text(
                    text = stringResource(warningRes, title),
                    color = onPrimaryLight,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
