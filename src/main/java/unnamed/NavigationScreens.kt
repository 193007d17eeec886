/*
 * Builds the wallet's navigation. Navigation picks a start route from the view model's state,
 * keeps the back stack in step with lock, connect-request and initialization changes, and hosts
 * the screens without animated transitions. MainScaffold wraps a screen's content in a Scaffold
 * whose bottom bar gets four tabs, the current destination and the wallet state.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dalralia.wallet.ui.WalletViewModel

object NavigationScreens {
    @JvmStatic
    @Composable
    fun MainScaffold(
        navController: NavHostController,
        viewModel: WalletViewModel,
        content: @Composable () -> Unit,
    ) {
        // Read as state, so the scaffold recomposes and the bottom bar receives the new
        // destination after each navigation.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = navBackStackEntry?.destination
        val state by viewModel.state.collectAsState()
        val bottomItems = listOf(HomeTab, HistoryTab, StakingTab, SettingsTab)
        Scaffold(
            bottomBar = {
                BottomNav(bottomItems, currentDestination, state, navController)
            },
            containerColor = Background,
        ) { padding -> Box(Modifier.padding(padding)) { content() } }
    }

    @Composable
    fun Navigation(
        viewModel: WalletViewModel = hiltViewModel(),
    ) {
        val navController = rememberNavController()
        val state by viewModel.state.collectAsState()
        // Order matters: a wallet that is uninitialized, missing or awaiting mnemonic backup
        // starts at welcome even when locked, and a locked wallet with a pending request starts at
        // lock, not connect_approval.
        val startDestination = when {
            !state.isInitialized || !state.hasWallet || state.pendingMnemonicBackup -> "welcome"
            state.isLocked -> "lock"
            state.connectRequest != null -> "connect_approval"
            else -> "home"
        }

        // Re-runs when the connect request or lock state changes: a locked wallet shows the lock
        // (once: navigating to it again would make a new Lock screen, dropping the typed password and
        // cancelling its biometric prompt), an open one a pending request, and home once that request
        // is answered.
        LaunchedEffect(state.connectRequest, state.isLocked) {
            if (state.isLocked) {
                if (navController.currentDestination?.route != "lock") navController.navigate("lock") { launchSingleTop = true }
            } else if (state.connectRequest != null) {
                navController.navigate("connect_approval") { launchSingleTop = true }
            } else if (navController.currentDestination?.route == "connect_approval") {
                // Popping up to the graph inclusively clears the stack, so back from home cannot
                // return to the answered approval.
                navController.navigate("home") { popUpTo(navController.graph.id) { inclusive = true } }
            }
        }

        // Only an uninitialized state navigates here; the other keys just make this check re-run
        // when they change.
        LaunchedEffect(state.hasWallet, state.isLocked, state.isInitialized, state.pendingMnemonicBackup) {
            if (!state.isInitialized) {
                navController.navigate("welcome") { launchSingleTop = true }
            }
        }

        // All four transitions are None, so screens switch instantly.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .background(Background),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // screens receives the collected state and the controller, so the routes it registers
            // can read state and navigate.
            screens(viewModel, navController, state)
        }
    }

}
