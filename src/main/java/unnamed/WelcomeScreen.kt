/*
 * Shows the first-run screen, where the user creates a wallet or imports one from a seed phrase or
 * a private key, then backs up a new seed phrase. One local `currentView` value picks which of
 * five views is drawn, and the buttons move between them by assigning it. The password,
 * confirmation, secret and error holders are shared by all views, so text typed in one view is
 * still there after switching to another. Both the create and import flows call `validatePassword`
 * first and reach the view model only when it passes. Creating a wallet leads to the backup view,
 * while both imports call `onWalletCreated` directly.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalralia.wallet.R
import com.dalralia.wallet.ui.WalletViewModel

/**
 * Draws the current view over a full-screen background and lays `LoadingOverlay` on top in every
 * view. `onWalletCreated` is called after a successful import, or after the user confirms the seed
 * phrase backup. Nothing else in this screen leaves it.
 */
@Composable
fun WelcomeScreen(
    viewModel: WalletViewModel,
    onWalletCreated: () -> Unit
) {
    // Collected view model state that redraws the screen when it changes; `isLoading`, `error`,
    // `pendingMnemonicBackup` and `mnemonicToBackup` are read from it.
    val state by viewModel.state.collectAsState()
    // Held with `remember`, so the chosen view survives recomposition but starts again at MAIN
    // whenever the screen leaves composition.
    var currentView by remember { mutableStateOf(WelcomeView.MAIN) }
    // Kept as `MutableState` objects rather than delegated vars so they can be handed to
    // `validatePassword`, which reads them and writes the error. The create and import views share
    // them, and going back to MAIN never clears them.
    val masterPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // Mnemonic or private key typed in by the user when importing
    var importSecret by remember { mutableStateOf("") }
    // Mnemonic shown to the user for backup
    var backupMnemonic by remember { mutableStateOf("") }
    // Null means no error; `validatePassword` sets it and every password or confirmation edit
    // clears it.
    val passwordError = remember { mutableStateOf<String?>(null) }

    // Reruns whenever either key changes and opens the backup view only when the pending flag is
    // exactly true and a non-blank phrase exists. A null or false flag is ignored. This effect
    // never moves the view away from backup once the flag clears.
    LaunchedEffect(state.pendingMnemonicBackup, state.mnemonicToBackup) {
        // Read once into a local so the blank check and the assignment see the same value.
        val mnemonic = state.mnemonicToBackup
        if (state.pendingMnemonicBackup == true && !mnemonic.isNullOrBlank()) {
            backupMnemonic = mnemonic
            currentView = WelcomeView.BACKUP_MNEMONIC
        }
    }
    
    // Read during composition because composition locals can't be read inside the copy button's
    // click lambda, which uses this reference later.
    val clipboardManager = LocalClipboardManager.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Background)
    ) {
        when (currentView) {
            // Centered, non-scrolling menu; its three buttons only change `currentView` and start
            // no work of their own.
            WelcomeView.MAIN -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // A 100dp circle filled with the primary gradient, holding the large letter
                    // below.
                    Box(
                        modifier = Modifier
                            .size(100.dp)
                            .background(Brush.linearGradient(primaryGradient), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Q",
                            fontSize = 48.sp,
                            fontWeight = FontWeight.Bold,
                            color = onPrimaryLight
                        )
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    Text(
                        text = stringResource(id = R.string.welcome_title),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        color = onPrimaryLight,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = stringResource(id = R.string.welcome_subtitle),
                        fontSize = 16.sp,
                        color = secondaryTextLight,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(48.dp))

                    // Opens the password form for a new wallet.
                    GlassButton(
                        text = stringResource(id = R.string.create_wallet),
                        onClick = { currentView = WelcomeView.CREATE_WALLET },
                        variant = ButtonVariant.PRIMARY
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Opens the seed phrase import form.
                    GlassButton(
                        text = stringResource(id = R.string.import_from_mnemonic),
                        onClick = { currentView = WelcomeView.IMPORT_MNEMONIC },
                        variant = ButtonVariant.SECONDARY
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Opens the private key import form; it shares `importSecret` with the seed
                    // phrase form.
                    GlassButton(
                        text = stringResource(id = R.string.import_from_private_key),
                        onClick = { currentView = WelcomeView.IMPORT_PRIVATE_KEY },
                        variant = ButtonVariant.GHOST
                    )
                }
            }

            // Scrollable so the fields, button and error text stay reachable on short screens or
            // with the keyboard open.
            WelcomeView.CREATE_WALLET -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Returns to MAIN without clearing typed passwords, the error or the view
                    // model's error.
                    IconButton(onClick = { currentView = WelcomeView.MAIN }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = R.string.create_wallet),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = onPrimaryLight
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Only turns red when there is an error; the message itself appears under the
                    // confirmation field alone.
                    GlassTextField(
                        value = masterPassword.value,
                        onValueChange = {
                            masterPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.enter_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true,
                        isError = passwordError.value != null
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    GlassTextField(
                        value = confirmPassword.value,
                        onValueChange = {
                            confirmPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.confirm_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true,
                        isError = passwordError.value != null,
                        errorMessage = passwordError.value
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Validation runs first, and a failing check only sets `passwordError`. On
                    // success, the callback gets the new phrase, stores it and switches to the
                    // backup view, so a created wallet always passes through backup before
                    // `onWalletCreated`.
                    GlassButton(
                        text = stringResource(id = R.string.create_wallet),
                        onClick = {
                            if (validatePassword(masterPassword, passwordError, confirmPassword)) {
                                viewModel.createWallet(masterPassword.value) { mnemonic ->
                                    backupMnemonic = mnemonic
                                    currentView = WelcomeView.BACKUP_MNEMONIC
                                }
                            }
                        },
                        isLoading = state.isLoading,
                        variant = ButtonVariant.PRIMARY
                    )

                    // The view model's error is shared by all flows, so an error left from another
                    // view also shows here until the view model clears it.
                    state.error?.let { error ->
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(text = error, modifier = Modifier.fillMaxWidth(), color = errorLight, fontSize = 14.sp, textAlign = TextAlign.Center)
                    }
                }
            }

            // Same layout as create, plus a multi-line field for the phrase; the text goes to the
            // view model exactly as typed, with no trimming here.
            WelcomeView.IMPORT_MNEMONIC -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    IconButton(onClick = { currentView = WelcomeView.MAIN }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = R.string.import_from_mnemonic),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = onPrimaryLight
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // At least four lines tall so a long phrase stays visible; the label is a
                    // literal string, not a resource.
                    GlassTextField(
                        value = importSecret,
                        onValueChange = { importSecret = it },
                        label = "Seed Phrase",
                        placeholder = stringResource(id = R.string.mnemonic_placeholder),
                        singleLine = false,
                        minLines = 4
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Without `isError`, this field never turns red here; only the confirmation
                    // field shows the error state and message.
                    GlassTextField(
                        value = masterPassword.value,
                        onValueChange = {
                            masterPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.enter_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    GlassTextField(
                        value = confirmPassword.value,
                        onValueChange = {
                            confirmPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.confirm_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true,
                        isError = passwordError.value != null,
                        errorMessage = passwordError.value
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Passes the raw secret and the validated password. Success goes straight to
                    // `onWalletCreated`, so imports skip the backup view.
                    GlassButton(
                        text = stringResource(id = R.string.import_wallet),
                        onClick = {
                            if (validatePassword(masterPassword, passwordError, confirmPassword)) {
                                viewModel.importFromMnemonic(importSecret, masterPassword.value) {
                                    onWalletCreated()
                                }
                            }
                        },
                        isLoading = state.isLoading,
                        variant = ButtonVariant.PRIMARY
                    )

                    // Copied to a local so the null check smart-casts it to a non-null String for
                    // `Text`.
                    val error = state.error
                    if (error != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = error,
                            modifier = Modifier.fillMaxWidth(),
                            color = errorLight,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Same as the seed phrase import, except the secret field is two lines tall and the
            // view model's private key import is called.
            WelcomeView.IMPORT_PRIVATE_KEY -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    IconButton(onClick = { currentView = WelcomeView.MAIN }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = R.string.import_from_private_key),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = onPrimaryLight
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Bound to the same `importSecret` as the seed phrase view, so switching forms
                    // keeps the earlier text.
                    GlassTextField(
                        value = importSecret,
                        onValueChange = { importSecret = it },
                        label = stringResource(id = R.string.private_key),
                        placeholder = stringResource(id = R.string.private_key_placeholder),
                        singleLine = false,
                        minLines = 2
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    GlassTextField(
                        value = masterPassword.value,
                        onValueChange = {
                            masterPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.enter_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    GlassTextField(
                        value = confirmPassword.value,
                        onValueChange = {
                            confirmPassword.value = it
                            passwordError.value = null
                        },
                        label = stringResource(id = R.string.confirm_password),
                        placeholder = stringResource(id = R.string.password_hint),
                        isPassword = true,
                        isError = passwordError.value != null,
                        errorMessage = passwordError.value
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Runs only after validation passes, then calls `onWalletCreated` on success,
                    // like the seed phrase import.
                    GlassButton(
                        text = stringResource(id = R.string.import_wallet),
                        onClick = {
                            if (validatePassword(masterPassword, passwordError, confirmPassword)) {
                                viewModel.importFromPrivateKey(importSecret, masterPassword.value) {
                                    onWalletCreated()
                                }
                            }
                        },
                        isLoading = state.isLoading,
                        variant = ButtonVariant.PRIMARY
                    )

                    val error = state.error
                    if (error != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = error,
                            modifier = Modifier.fillMaxWidth(),
                            color = errorLight,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Reached from the create callback or from the view model's pending backup flag. There
            // is no back button, so the confirm button is the only way out.
            WelcomeView.BACKUP_MNEMONIC -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(id = R.string.save_mnemonic_title),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = onPrimaryLight
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    GlassCard(style = CardStyle.WARNING) {
                        Text(
                            text = stringResource(id = R.string.save_mnemonic_warning),
                            fontSize = 14.sp,
                            color = onPrimaryLight
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Shows the phrase stored in `backupMnemonic`; a blank value is never set
                    // here, because both entry paths check for a non-blank phrase first.
                    GlassCard {
                        Text(
                            text = backupMnemonic,
                            fontSize = 16.sp,
                            color = onPrimaryLight
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Places the phrase as plain text on the system clipboard, where other apps
                    // can read it.
                    GlassButton(
                        text = stringResource(id = R.string.copy_mnemonic),
                        onClick = {
                            clipboardManager.setText(AnnotatedString(backupMnemonic))
                        },
                        variant = ButtonVariant.SECONDARY,
                        icon = {
                            Icon(Icons.Default.ContentCopy, contentDescription = null)
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Marks the backup as done in the view model before leaving, so the pending
                    // flag is cleared before the screen hands off.
                    GlassButton(
                        text = stringResource(id = R.string.i_saved_it),
                        onClick = {
                            viewModel.markMnemonicBackedUp()
                            onWalletCreated()
                        },
                        variant = ButtonVariant.PRIMARY
                    )
                }
            }
        }
        
        // Loading overlay
        LoadingOverlay(
            isLoading = state.isLoading,
            message = stringResource(id = R.string.loading)
        )
    }
}

/**
 * Checks that the password is at least 8 characters and matches its confirmation, and writes the
 * result into `passwordError` for the form to show. It returns true only when both checks pass.
 * Length counts UTF-16 chars and spaces, and the check is not trimmed.
 */
fun validatePassword(
    password: MutableState<String>,
    passwordError: MutableState<String?>,
    confirmPassword: MutableState<String>
): Boolean {
    // The checks run in order and the first failure wins. For example, "abc" with "xyz" reports
    // the length error, not the mismatch. "password1" with "password2" reports the mismatch, and
    // "password1" with "password1" passes.
    return when {
        // A 7-character password fails here even when both fields match.
        password.value.length < 8 -> {
            passwordError.value = "Password must be at least 8 characters"
            false
        }
        // Compares the exact strings, so a trailing space in one field counts as a mismatch.
        password.value != confirmPassword.value -> {
            passwordError.value = "Passwords do not match"
            false
        }
        else -> {
            // Clears any earlier message so the fields stop showing red once the passwords pass.
            passwordError.value = null
            true
        }
    }
}
