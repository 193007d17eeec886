/*
 * Sets the locale of the app's texts from the wallet state's language, then draws the themed
 * navigation for the activity's view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.dalralia.wallet.MainActivity

@Composable
fun ActivityContent(activity: MainActivity) {
    // The texts follow state.language: the activity's resources switch locale, and the new
    // configuration makes every stringResource read them again.
    val language = activity.viewModel.state.collectAsState().value.language
    // remember(language) calls useLanguage only when the language changes, not on every
    // recomposition.
    val configuration = remember(language) { activity.useLanguage(language) }
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        WalletTheme { NavigationScreens.Navigation(activity.viewModel) }
    }
}
