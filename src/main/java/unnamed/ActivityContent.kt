package unnamed

import androidx.compose.runtime.Composable
import com.dalralia.wallet.MainActivity

@Composable
fun ActivityContent(activity: MainActivity) {
    WalletTheme { NavigationScreens.Navigation(activity.viewModel) }
}
