/*
 * Holds the small handler classes that the settings screen hands to its rows, buttons and sheets.
 * Each one captures the MutableState flags and the view model it needs. The synchronous handlers
 * only flip flags or clear fields, and Compose redraws from those states. The others launch on
 * viewModelScope, so their work continues after the click and is cancelled with the view model.
 * Every handler that closes a dialog or sheet sets the visibility flag itself. It must therefore
 * receive the same MutableState that the screen tests before it composes that overlay.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.VMType
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The click handlers and coroutine blocks of the settings screen.

/** A row or button flag: ops 10 and 11 (the VM and network rows) open their sheet, the others close. */
class StateClickAction(private val state: MutableState<Boolean>, private val op: Int) : ClickHandler {
    override fun invoke() {
        state.value = op == 10 || op == 11
    }
}

object ComposeStateHelper {
    /** The handler of a dialog button, remembered by [composer] as the Java bodies expect. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createClickHandler(state: MutableState<*>, op: Int, composer: Composer): ClickHandler =
        StateClickAction(state as MutableState<Boolean>, op).also { composer.updateRememberedValue(it) }
}

/** A VM sheet row: makes [vm] the active VM and closes the sheet. */
class SelectVmAction(
    private val viewModel: WalletViewModel,
    private val vm: VMType,
    private val walletState: State<WalletState>,
    private val sheetVisible: MutableState<Boolean>,
    private val op: Int,
) : () -> Unit {
    override fun invoke() {
        // The view model hears of the new VM before the flag drops. The sheet then disappears
        // because the screen stops composing it once sheetVisible is false.
        viewModel.selectVm(vm)
        sheetVisible.value = false
    }
}

class ClickAdapter(private val action: () -> Any?, private val op: Int) : () -> Unit {
    override fun invoke() {
        // The action's return value is dropped, so a producer of any result can serve as a plain
        // Unit callback. SettingsUiAction uses this to pass the logout callback to the wallet
        // reset.
        action()
    }
}

/** The launch form of SetLanguageTask. */
class LanguageChangeWorker(
    private val viewModel: WalletViewModel,
    private val language: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * SetLanguageTask runs inside the launching coroutine, so it is cancelled together with
     * viewModelScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = SetLanguageTask(viewModel, language).run()
}

/**
 * UiActionLambda's settings ops in a class of their own (UiActionLambda's other ops need
 * navigation, permission and TLS pieces that are not built): 6 deletes the wallet and then runs
 * the logout callback, 7 sets the language. Both close their dialog or sheet at once.
 */
@Suppress("UNCHECKED_CAST")
class SettingsUiAction(val viewModel: WalletViewModel, val argument: Any?, val dialogVisible: MutableState<Boolean>, val op: Int) : () -> Unit {
    override fun invoke() {
        if (op == 6) {
            // Every op other than 6 treats argument as the language String. A value of the wrong
            // type fails at the cast, before anything is launched.
            viewModel.viewModelScope.launch(block = WalletResetWorker(viewModel, ClickAdapter(argument as () -> Any?, 6), null))
        } else {
            viewModel.viewModelScope.launch(block = LanguageChangeWorker(viewModel, argument as String, null))
        }
        // The dialog closes at once, not when the work completes. The launched coroutine keeps
        // running in viewModelScope after the dialog has left composition.
        dialogVisible.value = false
    }
}

/**
 * Confirm of the password dialog: exports the key backup to the clipboard and closes the dialog;
 * a wrong password shows under the field.
 */
class ExportKeyBackupAction(
    private val viewModel: WalletViewModel,
    private val password: MutableState<String>,
    private val context: Context,
    private val dialogVisible: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.exportKeyBackup(password.value)
                .onSuccess { backup ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The label is only the clip's description. The clipboard content is the
                    // backup text itself.
                    clipboard.setPrimaryClip(ClipData.newPlainText("QSN-KEY2", backup))
                    Toast.makeText(context, R.string.key_backup_copied, Toast.LENGTH_SHORT).show()
                    dialogVisible.value = false
                }
                .onFailure { error.value = it.message }
        }
    }
}

/** Dismiss of the import dialog: closes it and forgets the text, the error and the result. */
class ImportDialogDismiss(
    private val dialogVisible: MutableState<Boolean>,
    private val importText: MutableState<String>,
    private val importError: MutableState<String?>,
    private val importedAddress: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // All four states are reset so that the next opening starts with an empty field and no
        // address. The screen keeps these states outside the dialog, so nothing else clears them
        // between openings.
        dialogVisible.value = false
        importText.value = ""
        importError.value = null
        importedAddress.value = null
    }
}
