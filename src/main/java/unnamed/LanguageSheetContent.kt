/*
 * Shows a language picker: a heading, then one clickable row for each fixed language code, with a
 * check mark on the row whose code equals the language in the current wallet state. The sheet
 * visibility state, the wallet state and the view model are held by the class. Each row's click
 * handler gets the view model and the visibility state. Because the wallet state is read during
 * composition, the check mark follows changes to that state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel

class LanguageSheetContent(
    private val sheetVisible: MutableState<Boolean>,
    private val walletState: State<WalletState>,
    private val viewModel: WalletViewModel
) {
    /**
     * As an operator, invoke lets an instance be called like a composable function inside a
     * column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(androidx.compose.ui.unit.Dp(16f))
        ) {
            Text(text = stringResource(R.string.language), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = onPrimaryLight)
            Spacer(
                modifier = Modifier.height(androidx.compose.ui.unit.Dp(16f))
            )
            // Each pair maps a code to its display name. A row is marked only when its code
            // matches the language stored in WalletState exactly.
            for ((code, name) in listOf(Pair("en", "English"), Pair("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"))) {
                // The clickable modifier comes before padding, so the whole padded row reacts to
                // taps, not just the text.
                Row(
                    Modifier.fillMaxWidth().clickable(
                        onClick = SettingsUiAction(
                            viewModel,
                            code,
                            sheetVisible,
                            7
                        )
                    ).padding(androidx.compose.ui.unit.Dp(16f)),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(name, color = onPrimaryLight)
                    // Reading walletState.value here makes the row recompose when the stored
                    // language changes.
                    if (code == walletState.value.language) {
                        // With a null contentDescription, accessibility services pass over the
                        // icon.
                        Icon(Icons.Default.Check, contentDescription = null, tint = brandPrimary)
                    }
                }
            }
            Spacer(
                modifier = Modifier.height(androidx.compose.ui.unit.Dp(32f))
            )
        }
    }
}
