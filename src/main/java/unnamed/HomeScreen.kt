/*
 * Lays out the wallet home tab and keeps its screen-level state. HomeScreen creates the collected
 * WalletState plus three remembered values: a refreshing flag, an address-expanded flag and the
 * NFT picked for minting. It passes the State objects themselves, not their values, into
 * WalletLazyListContent and the row composables below, so each child reads .value and only those
 * readers recompose on a change. One refresh flag is shared by the header button, its spinner, a
 * one-second timer and the refresh effect. The mint dialog is composed after the list.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.NFTItem
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.Token
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The home tab: address, quick actions, balance and chain, tokens, NFTs, the latest transactions. */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(viewModel: WalletViewModel, navController: NavHostController) {
    // collectAsState without an initial value needs a StateFlow. Its current value is shown until
    // the flow emits again.
    val walletState = viewModel.state.collectAsState()
    // These use remember, not rememberSaveable, so they reset to false, false and null whenever
    // HomeScreen leaves composition or the activity is recreated.
    val isRefreshing = remember { mutableStateOf(false) }
    val expandedState = remember { mutableStateOf(false) }
    val selectedNft = remember { mutableStateOf<NFTItem?>(null) }
    // The header's refresh control turns isRefreshing on; each turn reloads every figure.
    if (isRefreshing.value) LaunchedEffect(Unit, block = WalletRefreshJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Each route string given to navigate must name a destination in navController's graph, or
    // navigate throws IllegalArgumentException.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
        content = WalletLazyListContent(
            rememberCoroutineScope(), isRefreshing, expandedState, walletState, LocalClipboardManager.current, LocalContext.current,
            onReceiveClick = { navController.navigate("receive") },
            onSendClick = { navController.navigate("send") },
            onStakeClick = { navController.navigate("staking") },
            selectedNft,
        ),
    )
    // Composed on every pass, but it returns before drawing anything while selectedNft is null.
    MintNftDialog(viewModel, selectedNft)
}

/**
 * The top row: name and address on the left, then the copy and refresh buttons. The refresh timer
 * runs in scope, so if scope is cancelled within 1000 ms, isRefreshing stays true.
 */
@Composable
fun HomeHeader(
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    walletState: State<WalletState>,
    clipboardManager: ClipboardManager,
    context: Context,
) {
    // A null address becomes an empty string, so both the text and the copy button still work and
    // the copy puts an empty string on the clipboard.
    val address = walletState.value.address.orEmpty()
    Row(Modifier.fillMaxWidth().padding(bottom = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A null walletName falls back to the app_name string resource.
            Text(walletState.value.walletName ?: stringResource(R.string.app_name), color = onPrimaryLight, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // A tap shows the whole address, another the short form.
            Text(
                if (expandedState.value) address else Networks.formatAddress(address),
                color = disabledTint,
                fontSize = 13.sp,
                modifier = Modifier.clickable { expandedState.value = !expandedState.value },
            )
        }
        // Always copies the full address, whichever form the text above is showing.
        IconButton(onClick = {
            clipboardManager.setText(AnnotatedString(address))
            Toast.makeText(context, R.string.address_copied, Toast.LENGTH_SHORT).show()
        }) { Icon(Icons.Default.ContentCopy, stringResource(R.string.copy_address), tint = disabledTint) }
        // The button is disabled while refreshing, so a second tap cannot start another timer. The
        // timer clears the flag after 1000 ms whether or not the reload has finished.
        IconButton(enabled = !isRefreshing.value, onClick = {
            isRefreshing.value = true
            scope.launch { delay(1000); isRefreshing.value = false }
        }) {
            // The spinner replaces the refresh icon for exactly as long as the flag is true.
            if (isRefreshing.value) CircularProgressIndicator(Modifier.size(20.dp), color = brandPrimary, strokeWidth = 2.dp)
            else Icon(Icons.Default.Refresh, null, tint = disabledTint)
        }
    }
}

@Composable
fun HomeDivider() = HorizontalDivider(color = Divider)

/** The native balance with its symbol, the chain the node reports, and the last error, if any. */
@Composable
fun BalanceCard(walletState: State<WalletState>) {
    val state = walletState.value
    GlassCard(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp)) {
        Text(stringResource(R.string.balance), color = disabledTint, fontSize = 14.sp)
        // balanceFormatted is shown as given. The symbol comes from the active VM and network, so
        // it follows a network switch.
        Text(
            "${state.balanceFormatted} ${Networks.getSymbol(state.activeVM, state.activeNetwork)}",
            color = onPrimaryLight, fontSize = 30.sp, fontWeight = FontWeight.Bold,
        )
        // The chain line and the error line are each drawn only when non-null. For example, a
        // chain named X at height 123 shows as "X · #123".
        state.chainInfo?.let { Text("${it.name} · #${it.blockHeight}", color = tertiaryDark, fontSize = 12.sp) }
        state.error?.let { Text(it, color = errorLight, fontSize = 13.sp) }
    }
}

@Composable
fun TokenRow(token: Token) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(40.dp).clip(CircleShape).background(SurfaceElevated), contentAlignment = Alignment.Center) {
            // take(1) gives the first character, so "ABC" shows "A". An empty symbol gives an
            // empty string and leaves the circle blank.
            Text(token.symbol.take(1), color = onPrimaryLight, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(token.name, color = onPrimaryLight, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text(token.symbol, color = disabledTint, fontSize = 13.sp)
        }
        Text("${token.balanceFormatted} ${token.symbol}", color = onPrimaryLight, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun NftHeader() = SectionTitle(stringResource(R.string.nfts))

/**
 * Passes on selectedNft, the same state that MintNftDialog watches, with 12 dp inner padding.
 */
@Composable
fun NftRow(nft: NFTItem, selectedNft: MutableState<NFTItem?>) =
    GlassCard(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), padding = 12.dp) { NftCardContent(nft, selectedNft) }

@Composable
fun TransactionsHeader() = SectionTitle(stringResource(R.string.recent_transactions))

@Composable
fun TransactionRow(transaction: Transaction, walletState: State<WalletState>) {
    val state = walletState.value
    // Compares case-insensitively, so a sender "0xAbC" matches the address "0xabc" and the row
    // counts as outgoing. A null wallet address makes every row incoming.
    val outgoing = transaction.from.equals(state.address, ignoreCase = true)
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(40.dp).clip(CircleShape).background(Brush.linearGradient(primaryGradient)), contentAlignment = Alignment.Center) {
            if (outgoing) ActionIcons.Send() else ActionIcons.Receive()
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(stringResource(if (outgoing) R.string.sent else R.string.received), color = onPrimaryLight, fontSize = 15.sp)
            // Shows the other party: the recipient for outgoing rows, the sender for incoming
            // ones.
            Text(Networks.formatAddress(if (outgoing) transaction.to else transaction.from), color = disabledTint, fontSize = 13.sp)
        }
        // Sign and colour both follow outgoing, so a sent value of 1.5 shows "-1.5" in errorTint,
        // then the symbol. The symbol belongs to the active network in state, not to the
        // transaction.
        Text(
            "${if (outgoing) "-" else "+"}${transaction.valueFormatted} ${Networks.getSymbol(state.activeVM, state.activeNetwork)}",
            color = if (outgoing) errorTint else successColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun EmptyState() =
    Text(stringResource(R.string.no_transactions), color = disabledTint, modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp))

/** The list's last item: a 16 dp gap. */
@Composable
fun LazyItemScope.Footer() {
    HomeSpacerComposable.INSTANCE(this, currentComposer, 0)
}

/**
 * Shared heading style for NftHeader and TransactionsHeader, with 20 dp above and 8 dp below.
 */
@Composable
private fun SectionTitle(text: String) =
    Text(text, color = onPrimaryLight, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(top = 20.dp, bottom = 8.dp))

/**
 * The mint form of the selected NFT's collection (a card's button selects an item of a collection the
 * wallet created): name, description and image URL, then viewModel.mintNft. MintNftResultHandler
 * ends the loading and toasts the outcome; a mint also clears the three fields and the selection,
 * which closes the form.
 */
@Composable
fun MintNftDialog(viewModel: WalletViewModel, selectedNft: MutableState<NFTItem?>) {
    // This returns before the remember calls, so the four states below are created fresh each time
    // an NFT is picked and a closed form never keeps old text.
    val nft = selectedNft.value ?: return
    val context = LocalContext.current
    // Set to true just before viewModel.mintNft is called. While it is true, dismissal is ignored
    // and Cancel is disabled.
    val isLoading = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val image = remember { mutableStateOf("") }
    // Back presses and taps outside the dialog close it only when no mint is running, which
    // matches the disabled Cancel button.
    AlertDialog(
        onDismissRequest = { if (!isLoading.value) selectedNft.value = null },
        title = { Text(stringResource(R.string.mint_nft), color = onPrimaryLight) },
        text = {
            Column {
                // When the collection has no name, its shortened address is shown instead.
                Text(nft.collectionName ?: Networks.formatAddress(nft.collectionAddress), color = disabledTint, fontSize = 13.sp)
                GlassTextField(name.value, { name.value = it }, stringResource(R.string.nft_name), "")
                GlassTextField(description.value, { description.value = it }, stringResource(R.string.nft_description), "")
                GlassTextField(image.value, { image.value = it }, stringResource(R.string.nft_image_url), "")
            }
        },
        confirmButton = {
            GlassButton(stringResource(R.string.mint), onClick = {
                isLoading.value = true
                viewModel.mintNft(nft.collectionAddress, name.value, description.value, image.value,
                    MintNftResultHandler(context, isLoading, description, name, image, selectedNft))
            }, isLoading = isLoading.value)
        },
        dismissButton = {
            TextButton(onClick = { selectedNft.value = null }, enabled = !isLoading.value) { Text(stringResource(android.R.string.cancel)) }
        },
        containerColor = containerDark,
    )
}
