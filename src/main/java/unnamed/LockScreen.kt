/*
 * Shows a lock screen that unlocks the wallet either with a typed password or with a biometric
 * prompt. Typing into the password field clears any error, and the unlock button hands the
 * password to onUnlockClick. The biometric path runs authenticateWithBiometric, which shows the
 * system prompt, reads the stored password on the IO dispatcher, starts loading the wallet in the
 * view model's scope and then calls onUnlocked. Every failure comes back as a message in
 * errorMessage, which appears under the password input.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.R
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller's onUnlocked runs once either path succeeds. On the biometric path it runs right
 * after the wallet load is started, not after the load finishes.
 */
@Composable
fun LockScreen(
    viewModel: WalletViewModel,
    onUnlocked: () -> Unit
) {
    // Collecting the view model's state here means changes to isLoading, biometricEnabled or
    // biometricAvailable recompose the screen. That shows the button spinner and hides or shows
    // the fingerprint button.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // This scope is tied to the composition, so a fingerprint prompt started from the button is
    // cancelled if the screen leaves composition. It is needed because authenticateWithBiometric
    // is a suspend function and onClick is not.
    val scope = rememberCoroutineScope()
    
    // The password is kept only in this composable's local state.
    var password by remember { mutableStateOf("") }
    // showError drives the input's error styling. errorMessage is written by both the password and
    // biometric paths, and both are reset whenever the user edits the password.
    var showError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    
    // Auto-trigger biometric on screen appearance
    LaunchedEffect(state.biometricEnabled) {
        // The as? cast gives null when the context is not a FragmentActivity, and then no prompt
        // is shown.
        val activity = context as? FragmentActivity
        // The prompt starts only when biometrics are both enabled and available. A false value for
        // either one leaves the password field as the only way in.
        if (state.biometricEnabled && activity != null && state.biometricAvailable) {
            // The effect is keyed on biometricEnabled, so the prompt runs on first composition and
            // again each time that flag changes. A prompt still running when the key changes is
            // cancelled with the old effect's coroutine.
            authenticateWithBiometric(activity, viewModel, onUnlocked) { error ->
                errorMessage = error
            }
        }
    }
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Lock icon
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = primaryGradient
                        ),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    tint = onPrimaryLight,
                    modifier = Modifier.size(40.dp)
                )
            }

            Spacer(modifier = Modifier.height(32.dp))
            
            Text(
                text = stringResource(R.string.unlock_wallet),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = onPrimaryLight
            )
            
            Spacer(modifier = Modifier.height(8.dp))
            
            Text(
                text = stringResource(R.string.enter_wallet_password),
                fontSize = 14.sp,
                color = disabledTint,
                textAlign = TextAlign.Center
            )
            
            Spacer(modifier = Modifier.height(32.dp))
            
            // Password input
            GlassInput(
                value = password,
                onValueChange = {
                    password = it
                    showError = false
                    errorMessage = null
                },
                label = stringResource(R.string.enter_password),
                isPassword = true,
                isError = showError,
                errorMessage = errorMessage
            )
            
            // The unlock button below feeds a boolean callback into showError and sets the
            // wrong-password text. A false return from onUnlockClick also sets that text.
            Spacer(modifier = Modifier.height(24.dp))
            
            // Unlock button
            GlassButton(
                text = stringResource(R.string.unlock),
                onClick = {
                    onUnlockClick(viewModel, password, onUnlocked, context) { showError = it; errorMessage = context.getString(R.string.wrong_password) }
                        .let { if (!it) errorMessage = context.getString(R.string.wrong_password) }
                },
                isLoading = state.isLoading,
                variant = ButtonVariant.PRIMARY
            )
            
            // Biometric button (if enabled)
            if (state.biometricEnabled && state.biometricAvailable) {
                // This uses the same enabled-and-available rule as the automatic prompt, so the
                // button appears only when the automatic attempt could also have run.
                Spacer(modifier = Modifier.height(24.dp))
                IconButton(
                    onClick = {
                        scope.launch {
                            // The coroutine simply ends when the context is not a
                            // FragmentActivity, with no error shown.
                            val activity = context as? FragmentActivity ?: return@launch
                            authenticateWithBiometric(
                                activity = activity,
                                viewModel = viewModel,
                                onUnlocked = onUnlocked
                            ) { error: String? ->
                                errorMessage = error
                            }
                        }
                    },
                    modifier = Modifier
                        .size(64.dp)
                        .background(containerDark, CircleShape)
                ) {
                    Icon(
                        imageVector = Icons.Default.Fingerprint,
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.use_password),
                    fontSize = 12.sp,
                    color = shadowTint
                )
            }
        }
    }
}

/**
 * Authenticate using biometric and unlock wallet.
 */
suspend fun authenticateWithBiometric(
    activity: FragmentActivity,
    viewModel: WalletViewModel,
    onUnlocked: () -> Unit,
    onError: (String?) -> Unit
) {
    // A new authenticator is built on each attempt, bound to the given activity.
    val authenticator = BiometricAuthenticator(activity)
    // This suspends until the prompt finishes and returns a Result. The success or failure branch
    // below is chosen from that Result.
    val result = authenticator.authenticate(
        activity = activity,
        title = activity.getString(R.string.biometric_prompt_title),
        subtitle = activity.getString(R.string.biometric_prompt_subtitle)
    )
    
    // On failure, the exception's message is passed on. If it has none, the generic
    // biometric_failed string is used instead.
    result.fold(
        onSuccess = {
            // Biometric succeeded — load wallet
            val password = withContext(Dispatchers.IO) {
                // The stored password is read on the IO dispatcher to keep storage access off the main
                // thread.
                viewModel.secureStorage.getBiometricPassword()
            }
            if (password != null) {
                // The load is launched in the view model's scope rather than the caller's
                // coroutine. That matters because the caller's scope can be cancelled once
                // onUnlocked removes this screen.
                viewModel.viewModelScope.launch {
                    viewModel.loadExistingWallet(password)
                }
                // This is called without waiting for loadExistingWallet, so whatever screen
                // follows may show up before the wallet has finished loading.
                onUnlocked()
            } else {
                // A successful biometric check with no stored password still counts as an
                // error, and the wallet stays locked.
                onError(activity.getString(R.string.biometric_error))
            }
        },
        onFailure = { error ->
            onError(error.message ?: activity.getString(R.string.biometric_failed))
        }
    )
}
