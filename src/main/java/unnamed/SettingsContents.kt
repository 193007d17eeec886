/*
 * Builds the contents of the settings cards and the network sheet, plus the parts of the import,
 * export and delete dialogs that SettingsScreen places. Row taps only set MutableState flags owned
 * by the screen, and the screen then shows the matching sheet or dialog. Work that reaches the
 * wallet runs on the view model's scope: biometric changes, backup import and wallet deletion. Its
 * outcome is written back into states that the dialog reads, so the dialog redraws from those
 * states rather than from return values.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.NetworkType
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.launch

// The settings cards, sheets and dialog parts that SettingsScreen names.

@Composable
fun GeneralSettingsContent(state: WalletState, languageSheetVisible: MutableState<Boolean>) {
    // Only the language code "ru" gets the escaped name. Every other value, including unknown
    // codes, shows English.
    val language = if (state.language == "ru") "\u0420\u0443\u0441\u0441\u043a\u0438\u0439" else "English"
    // The tap only raises the flag. The screen composes the language sheet for as long as the flag
    // is true.
    SettingsItem(Icons.Default.Language, stringResource(R.string.language), language, { languageSheetVisible.value = true })
}

/** Biometric unlock on/off, and the two key backup dialogs: export (password) and import (pasted text). */
@Composable
fun SecuritySettingsContent(
    state: WalletState,
    viewModel: WalletViewModel,
    showExportDialog: MutableState<Boolean>,
    showImportDialog: MutableState<Boolean>,
) {
    // The switch shows state.biometricEnabled. It therefore moves only when the view model's state
    // reflects the change, not at the moment of the tap.
    SettingsToggle(Icons.Default.Fingerprint, stringResource(R.string.biometric_unlock), state.biometricEnabled) { enabled ->
        viewModel.viewModelScope.launch { viewModel.setBiometricEnabled(enabled) }
    }
    SettingsDivider(AppColors.outlineDark)
    SettingsItem(Icons.Default.Upload, stringResource(R.string.export_key_backup), null, { showExportDialog.value = true })
    SettingsDivider(AppColors.outlineDark)
    SettingsItem(Icons.Default.Download, stringResource(R.string.import_key_backup), null, { showImportDialog.value = true })
}

/** The active network's config: name, chain id, symbol, explorer. */
@Composable
fun AboutSettingsContent(state: WalletState) {
    // getConfig takes both the active VM and the active network, so changing either in its sheet
    // changes all four rows.
    val config = Networks.getConfig(state.activeVM, state.activeNetwork)
    // No onClick is passed, so these rows get no clickable modifier and no chevron.
    SettingsItem(Icons.Default.Info, stringResource(R.string.network), config.name)
    SettingsDivider(AppColors.outlineDark)
    SettingsItem(Icons.Default.Tag, stringResource(R.string.chain_id), config.chainId.toString())
    SettingsDivider(AppColors.outlineDark)
    SettingsItem(Icons.Default.Toll, stringResource(R.string.symbol), config.symbol)
    SettingsDivider(AppColors.outlineDark)
    SettingsItem(Icons.Default.Link, stringResource(R.string.explorer), config.explorer)
}

/** Lists every NetworkType like the VM sheet lists the VMs; a row makes its network the active one. */
@Composable
fun NetworkSelectionSheet(sheetVisible: MutableState<Boolean>, state: WalletState, viewModel: WalletViewModel) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.network), color = onPrimaryLight, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(16.dp))
        // The rows follow the declaration order of NetworkType.entries, so adding an entry adds a
        // row without changing this code.
        NetworkType.entries.forEach { network ->
            Row(
                Modifier.fillMaxWidth().clickable {
                    // selectNetwork runs before the flag drops. The sheet then closes by leaving
                    // composition in the screen.
                    viewModel.selectNetwork(network)
                    sheetVisible.value = false
                }.padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(network.displayName, color = onPrimaryLight)
                // The check mark compares against the state passed in, so it moves once the screen
                // recomposes with the new active network.
                if (network == state.activeNetwork) Icon(Icons.Default.Check, null, tint = brandPrimary)
            }
        }
        Spacer(Modifier.height(32.dp))
    }
}

object AlertDialogTexts {
    /** The cancel button's text (DialogControlContent case 1). */
    @JvmField val label: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    val deleteDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.delete_wallet)) }
    val deleteDialogText: @Composable () -> Unit = { Text(stringResource(R.string.delete_wallet_text)) }
    /** The password dialog exports the key backup. */
    val exportDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.export_key_backup)) }
    /** The pasted-text dialog imports one. */
    val importDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.import_key_backup)) }
}

object SettingsComposables {
    @JvmField val textButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.export)) }
}

/** Cancel of the delete (1) and export (2) dialogs. */
@Composable
fun DialogCancelButton(dialogVisible: MutableState<Boolean>, id: Int) {
    // The button only sets the flag to false. The overlay that depends on the flag leaves
    // composition on the next recomposition.
    TextButton(onClick = { dialogVisible.value = false }, content = AlertDialogTexts.label)
}

/** DialogControlContent's settings cases: 1 the import dialog's cancel, 2 the export password field. */
@Composable
fun SettingsDialogPart(textState: MutableState<*>, enabledState: MutableState<*>, id: Int) {
    // A fresh DialogControlContent is built on each composition and invoked in place with the
    // current composer, so its content composes as part of this function.
    DialogControlContent(textState, enabledState, id).invoke(currentComposer, 0)
}

/** The export dialog's confirm button (ComposeContentLambda, kind 1). */
@Composable
fun ExportDialogConfirm(
    viewModel: WalletViewModel,
    password: MutableState<String>,
    context: Context,
    dialogVisible: MutableState<Boolean>,
    error: MutableState<String?>,
    kind: Int,
) {
    // The confirm button is built anew and composed in place each time the dialog recomposes. It
    // therefore always sees the current password and error states.
    ComposeContentLambda(viewModel, password, context, dialogVisible, error, kind).invoke(currentComposer, 0)
}

/** Confirm of the delete dialog. */
@Composable
fun LogoutConfirm(viewModel: WalletViewModel, onLogout: ValueProducer, dialogVisible: MutableState<Boolean>) {
    // With op 6, SettingsUiAction launches the wallet reset with onLogout as its callback and
    // closes the dialog straight away, without waiting for the reset.
    TextButton(onClick = SettingsUiAction(viewModel, onLogout, dialogVisible, 6)) {
        Text(stringResource(R.string.delete), color = errorLight)
    }
}

/** Confirm of the import dialog: imports the pasted backup; once imported, closes the dialog. */
@Composable
fun ImportDialogConfirm(
    importError: MutableState<String?>,
    viewModel: WalletViewModel,
    importText: MutableState<String>,
    context: Context,
    importedAddress: MutableState<String?>,
    dialogVisible: MutableState<Boolean>,
) {
    // A non-null importedAddress means the import succeeded. The button then switches from Import
    // to Done, which clears all the import states through ImportDialogDismiss.
    if (importedAddress.value != null) {
        TextButton(onClick = ImportDialogDismiss(dialogVisible, importText, importError, importedAddress)) {
            Text(stringResource(R.string.done))
        }
    } else {
        TextButton(onClick = {
            viewModel.viewModelScope.launch {
                // The dialog stays open on success. Setting importedAddress swaps both this button
                // and the body to the result view.
                viewModel.importKeyBackup(importText.value)
                    .onSuccess {
                        importedAddress.value = it
                        Toast.makeText(context, R.string.key_backup_imported, Toast.LENGTH_SHORT).show()
                    }
                    .onFailure { importError.value = it.message }
            }
        }) { Text(stringResource(R.string.import_wallet)) }
    }
}

/** The import dialog's body: the pasted backup and its error; once imported, the address to copy. */
@Composable
fun ImportDialogContent(
    importError: MutableState<String?>,
    clipboardManager: ClipboardManager,
    importText: MutableState<String>,
    importedAddress: MutableState<String?>,
) {
    // The value is read once into a local so that the non-null smart cast holds for both the Text
    // and the copy lambda. A MutableState's value cannot be smart cast.
    val address = importedAddress.value
    if (address != null) {
        Column {
            Text(stringResource(R.string.key_backup_imported))
            Text(address, color = onPrimaryLight)
            // The copy goes through Compose's ClipboardManager as an AnnotatedString, and it does
            // not close the dialog.
            TextButton(onClick = { clipboardManager.setText(AnnotatedString(address)) }) { Text(stringResource(R.string.copy_address)) }
        }
    } else {
        // Every edit clears importError, so an earlier error disappears as soon as the pasted text
        // changes.
        GlassInput(
            importText.value,
            { importText.value = it; importError.value = null },
            label = stringResource(R.string.key_backup),
            placeholder = "QSN-KEY2:\u2026",
            isError = importError.value != null,
            errorMessage = importError.value,
            singleLine = false,
            minLines = 3,
        )
    }
}
