/*
 * Builds the app's bottom tab bar and registers every navigation route. The four tab objects tie a
 * route string to a label resource and an icon, and BottomNav draws one bar item per tab and
 * navigates when a different tab is clicked. screens maps each route to its screen and wraps the
 * four tab routes in MainScaffold. Welcome and lock share one callback that picks the next route
 * from the view model's current state.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel

/** A bottom-bar tab: the route it opens, its label and icon. */
class BottomTab(val target: String, val label: Int, val icon: ImageVector)

/**
 * Each target must equal a route registered in screens, otherwise the tab is never shown as
 * selected.
 */
val HomeTab = BottomTab("home", R.string.home, Icons.Filled.AccountBalanceWallet)
val HistoryTab = BottomTab("history", R.string.transaction_history, Icons.Filled.History)
val StakingTab = BottomTab("staking", R.string.stake, Icons.Filled.Savings)
val SettingsTab = BottomTab("settings", R.string.settings, Icons.Filled.Settings)

@Composable
fun BottomNav(
    items: List<BottomTab>,
    currentDestination: NavDestination?,
    state: WalletState,
    navController: NavHostController,
) {
    NavigationBar(containerColor = containerDark) {
        // Selection compares route strings, so a null destination leaves every tab unselected.
        items.forEach { item ->
            NavigationBarItem(
                selected = currentDestination?.route == item.target,
                onClick = {
                    if (currentDestination?.route != item.target) {
                        // Clicking the tab already shown does nothing, so that tab is not pushed a
                        // second time.
                        navController.navigate(item.target) {
                            // Popping to the start destination with saveState, together with
                            // restoreState, keeps one start entry under the tab and brings back
                            // each tab's saved stack; for example home, then history, then staking
                            // leaves the back stack as home then staking.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(stringResource(item.label)) },
            )
        }
    }
}

/** The app's destinations. Welcome and lock lead home once the wallet is open, or to a dApp request waiting. */
fun NavGraphBuilder.screens(viewModel: WalletViewModel, navController: NavHostController, state: WalletState) {
    // The request is read when the callback runs, not when the graph is built, so a request
    // present at unlock routes to connect_approval. Popping up to the graph id inclusive empties
    // the back stack, so Back from the next screen does not return to welcome or lock.
    val openHome = {
        val next = if (viewModel.state.value.connectRequest != null) "connect_approval" else "home"
        navController.navigate(next) { popUpTo(navController.graph.id) { inclusive = true } }
    }
    composable("welcome") { WelcomeScreen(viewModel, openHome) }
    composable("lock") { LockScreen(viewModel, openHome) }
    composable("home") { NavigationScreens.MainScaffold(navController, viewModel) { HomeScreen(viewModel, navController) } }
    composable("history") { NavigationScreens.MainScaffold(navController, viewModel) { HistoryScreen(viewModel) } }
    composable("staking") { NavigationScreens.MainScaffold(navController, viewModel) { StakingScreen(viewModel) } }
    composable("settings") {
        NavigationScreens.MainScaffold(navController, viewModel) {
            SettingsScreen(viewModel, ValueProducer { navController.navigate("welcome") { popUpTo(0) { inclusive = true } } })
        }
    }
    composable("receive") { ReceiveScreen(viewModel) { navController.popBackStack() } }
    composable("send") { SendScreen(viewModel, { navController.popBackStack() }, { navController.popBackStack() }) }
    composable("connect_approval") {
        // The screen is drawn only while a request exists; once connectRequest becomes null the
        // route shows nothing.
        viewModel.state.collectAsState().value.connectRequest?.let { ConnectApprovalScreen(viewModel, it) }
    }
}
