/*
 * Composes the settings screen: a scrolling column of four cards and the delete button, followed
 * by the sheets and dialogs drawn on top of it. Each overlay is driven by a Boolean MutableState
 * remembered here. Rows and buttons in the cards set a flag to true, and the overlay's dismiss
 * paths set it back. The view model's state is read on each recomposition and passed down as a
 * plain value, and as a State for the parts that read it lazily. SettingsItem, SettingsToggle and
 * SettingsDivider are the row building blocks that the cards share.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalralia.wallet.R
import com.dalralia.wallet.ui.WalletViewModel

/**
 * The opt-in is needed because ModalBottomSheet is experimental in Material3. onLogout reaches
 * only the delete dialog, where LogoutConfirm passes it on as the callback that runs after the
 * wallet is reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: WalletViewModel, onLogout: ValueProducer) {
    // Collecting as state makes the screen recompose whenever the view model emits a new state.
    val state by viewModel.state.collectAsState()
    // The same state as a State, for the Java card body and the sheets that read it as one.
    val walletState = rememberUpdatedState(state)
    // This Context is handed to the handlers that show Toasts or reach the system clipboard
    // service.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Compose's clipboard is used only by the import dialog's copy-address button. The export
    // handler instead uses the Android ClipboardManager obtained from the Context.
    val clipboardManager = LocalClipboardManager.current
    // Each flag shows one overlay below while true. Dismissing sets it back to false. remember
    // keeps them across recomposition but not across a configuration change.
    val vmSheetVisible = remember { mutableStateOf(false) }
    val networkSheetVisible = remember { mutableStateOf(false) }
    val languageSheetVisible = remember { mutableStateOf(false) }
    val showImportDialog = remember { mutableStateOf(false) }
    val showDeleteConfirmation = remember { mutableStateOf(false) }
    val showExportDialog = remember { mutableStateOf(false) }
    // These three live at screen level, not inside the dialog block, so their values outlive the
    // import dialog. They are handed to its dismiss handler and content.
    val importText = remember { mutableStateOf("") }
    val importError = remember { mutableStateOf<String?>(null) }
    val importedAddress = remember { mutableStateOf<String?>(null) }
    // The background comes before the padding, so it also fills the 16dp side gutters. The scroll
    // comes after the padding, so the content scrolls inside the padded area.
    val columnModifier = Modifier
            .fillMaxSize()
            .background(Background)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())

    // Top arrangement stacks the children from the top. The Spacers set fixed gaps of 16, 24 and
    // 32dp between the heading, the sections and the end.
    Column(modifier = columnModifier, verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings),
            color = onPrimaryLight,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(24.dp))
        // Every section heading shares this 14sp disabledTint style. The 8dp bottom padding
        // separates each heading from its card.
        Text(
            text = stringResource(R.string.network),
            modifier = Modifier.padding(bottom = 8.dp),
            color = disabledTint,
            fontSize = 14.sp)
        // Unlike the other cards, the network card's body is a lambda object invoked with the
        // card's scope and the current composer. It gets walletState and both sheet flags, so its
        // rows can open the VM sheet and the network sheet.
        GlassCard(Modifier, null, 0.dp, null, { GlassCardContentLambda(walletState, vmSheetVisible, networkSheetVisible).invoke(this, currentComposer, 0) })

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.general),
            modifier = Modifier.padding(bottom = 8.dp),
            color = disabledTint,
            fontSize = 14.sp)
        // The card bodies from here on get the plain state value, so they recompose whenever the
        // screen does.
        GlassCard(null, null, 0.dp, null, { GeneralSettingsContent(state, languageSheetVisible) })

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.security),
            modifier = Modifier.padding(bottom = 8.dp),
            color = disabledTint,
            fontSize = 14.sp)
        // The security rows open the export and import dialogs only through the two flags. The
        // biometric toggle writes straight to the view model.
        GlassCard(null, null, 0.dp, null, { SecuritySettingsContent(state, viewModel, showExportDialog, showImportDialog) })

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.about),
            modifier = Modifier.padding(bottom = 8.dp),
            color = disabledTint,
            fontSize = 14.sp)
        // The About rows are read-only, and they change only when the active VM or network
        // changes.
        GlassCard(null, null, 0.dp, null, { AboutSettingsContent(state) })

        Spacer(modifier = Modifier.height(24.dp))
        // The wrapped lambda is remembered, so GlassButton gets the same instance on every
        // recomposition.
        GlassButton(stringResource(R.string.delete_wallet), remember { { showDeleteConfirmation.value = true } }, null, false, false, ButtonVariant.DANGER, null)

        Spacer(modifier = Modifier.height(32.dp))
    }

    // Overlays are emitted after the Column, outside the scrolling content. Each is removed from
    // composition as soon as its flag turns false.
    if (vmSheetVisible.value) {
        // The dismiss lambdas are remembered inside the if block. Each is created when its overlay
        // appears and dropped when the overlay leaves.
        val dismissVmSheet = remember { { vmSheetVisible.value = false } }
        // The VM sheet receives walletState rather than state, so its content reads the latest
        // value through the State.
        ModalBottomSheet(onDismissRequest = dismissVmSheet, containerColor = backgroundDark) { VirtualMachineSheetContent(viewModel, walletState, vmSheetVisible) }
    }

    if (networkSheetVisible.value) {
        val dismissNetworkSheet = remember { { networkSheetVisible.value = false } }
        // The network sheet takes the plain state value as read at this recomposition.
        ModalBottomSheet(onDismissRequest = dismissNetworkSheet, containerColor = backgroundDark) { NetworkSelectionSheet(networkSheetVisible, state, viewModel) }
    }

    if (languageSheetVisible.value) {
        val dismissLanguageSheet = remember { { languageSheetVisible.value = false } }
        // LanguageSheetContent is called to get a lambda, which is then invoked with the sheet's
        // ColumnScope to emit the rows.
        ModalBottomSheet(onDismissRequest = dismissLanguageSheet, containerColor = backgroundDark) { LanguageSheetContent(languageSheetVisible, walletState, viewModel)(this) }
    }

    if (showImportDialog.value) {
        // Unlike the other overlays, dismissing the import dialog runs ImportDialogDismiss. A tap
        // outside therefore also clears the text, the error and the address, not just the flag.
        val dismissImportDialog = remember { ImportDialogDismiss(showImportDialog, importText, importError, importedAddress) }
        // The cancel button is SettingsDialogPart case 1, given importError and the dialog flag.
        // The confirm button and the body both read importedAddress, so they switch to the result
        // view together.
        AlertDialog(onDismissRequest = dismissImportDialog, confirmButton = { ImportDialogConfirm(importError, viewModel, importText, context, importedAddress, showImportDialog) }, dismissButton = { SettingsDialogPart(importError, showImportDialog, 1) }, title = AlertDialogTexts.importDialogTitle, text = { ImportDialogContent(importError, clipboardManager, importText, importedAddress) }, containerColor = containerDark)
    }

    if (showDeleteConfirmation.value) {
        val dismissDeleteDialog = remember { { showDeleteConfirmation.value = false } }
        // Cancelling only drops the flag. Confirming launches the wallet reset through
        // LogoutConfirm and closes the dialog.
        AlertDialog(onDismissRequest = dismissDeleteDialog, confirmButton = { LogoutConfirm(viewModel, onLogout, showDeleteConfirmation) }, dismissButton = { DialogCancelButton(showDeleteConfirmation, 1) }, title = AlertDialogTexts.deleteDialogTitle, text = AlertDialogTexts.deleteDialogText, containerColor = containerDark)
    }

    if (showExportDialog.value) {
        // Remembered inside the if block, so the password and its error leave composition when the
        // dialog closes and start empty each time it reopens.
        val exportPassword = remember { mutableStateOf("") }
        val exportError = remember { mutableStateOf<String?>(null) }
        val dismissExportDialog = remember { { showExportDialog.value = false } }
        // The password and error states go to both the confirm button and the password field. What
        // the field edits is what confirm exports, and a failure written to exportError shows at
        // the field.
        AlertDialog(onDismissRequest = dismissExportDialog, confirmButton = { ExportDialogConfirm(viewModel, exportPassword, context, showExportDialog, exportError, 1) }, dismissButton = { DialogCancelButton(showExportDialog, 2) }, title = AlertDialogTexts.exportDialogTitle, text = { SettingsDialogPart(exportPassword, exportError, 2) }, containerColor = containerDark)
    }
}

/**
 * Draws one row of a settings card, with the icon and title on the left and the optional value and
 * chevron on the right. Without onClick the row is display only, and showChevron matters only when
 * onClick is given.
 */
@Composable
fun SettingsItem(icon: ImageVector, title: String, value: String? = null, onClick: (() -> Unit)? = null, showChevron: Boolean = true) {
    // Rows without a handler get no clickable modifier, so they show no ripple and expose no click
    // action.
    val rowClickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // The clickable modifier sits before the padding, so the whole row, including its 16dp
    // padding, responds to taps.
    val modifier = Modifier.fillMaxWidth().then(rowClickModifier).padding(16.dp)
    // SpaceBetween pushes the title group and the value group to opposite ends of the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, with a null content description. The title Text carries the
            // row's meaning for accessibility.
            Icon(icon, null, Modifier.size(24.dp), tint = disabledTint)
            Spacer(modifier = Modifier.width(12.dp))
            Text(title, color = onPrimaryLight, fontSize = 16.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no value, both the text and its spacer are skipped, so the chevron sits right
            // at the end of the row.
            if (value != null) {
                Text(value, color = disabledTint, fontSize = 14.sp)
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The chevron only marks rows that can be tapped
            if (showChevron && onClick != null) Icon(Icons.Default.ChevronRight, null, Modifier.size(20.dp), tint = shadowTint)
        }
    }
}

/**
 * Draws a settings row with a Switch on the right instead of a value and chevron. It uses
 * SettingsItem's padding, icon size and spacing, so toggles line up with the plain rows.
 */
@Composable
fun SettingsToggle(icon: ImageVector, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        // Only the Switch reacts to taps. The row itself has no click handler.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(24.dp), tint = disabledTint)
            Spacer(modifier = Modifier.width(12.dp))
            Text(title, color = onPrimaryLight, fontSize = 16.sp)
        }
        // The checked track uses the brand colour at half alpha, so the thumb stays
        // distinguishable from the track.
        val switchColors = SwitchDefaults.colors(checkedThumbColor = brandPrimary, checkedTrackColor = brandPrimary.copy(alpha = 0.5f), uncheckedThumbColor = shadowTint, uncheckedTrackColor = outlineDark)
        // The switch is controlled. It shows only the caller's checked value, so onCheckedChange
        // must update that value or the switch will not move.
        Switch(checked = checked, onCheckedChange = onCheckedChange, colors = switchColors)
    }
}

/** The divider between settings rows; Java passes the colour as its bits (AppColors.outlineDark). */
@Composable
fun SettingsDivider(color: Long) {
    // toULong keeps all 64 bits, including the sign bit, so the Long that Java passes rebuilds the
    // same packed Compose Color.
    HorizontalDivider(color = Color(color.toULong()))
}
