package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.Validator
import com.dalralia.wallet.ui.WalletViewModel
import kotlinx.coroutines.launch
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class UiActionLambda(
    val receiver: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val op: Int,
) : () -> Any? {
    /**
     * Ops 0..9 return Unit, op 10 returns the certificate list, and any other value goes to
     * filterWithChain.
     */
    override fun invoke(): Any? = when (op) {
        in 0..9 -> runAction()
        10 -> filterCertificates()
        else -> filterWithChain()
    }

    // ops 0..9: UI actions
    private fun runAction() {
        when (op) {
            0 -> { // opens the target unless it is already the current one
                val uri = receiver as URI?
                val cfg = arg1 as ClientState
                // A null uri still opens unless cfg.target is also null.
                if (uri?.target != cfg.target) {
                    val callback = arg2 as ContextRegistry
                    callback.open(cfg.target, NavOptionsCallback.DEFAULT)
                }
            }
            1 -> { // (String, Transaction) -> open tx in explorer
                val explorerUrl = receiver as String
                val tx = arg1 as Transaction
                // No separator handling: an explorerUrl ending in "/" yields a double slash before
                // "tx".
                val url = Strings2.concat(explorerUrl.toString(), "/tx/", tx.hash)
                val context = arg2 as Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }
            2 -> { // if granted -> set the first flag, else set the second flag and request the permission
                val permissionState = receiver as PermissionState
                val status = permissionState.statusState.value as PermissionStatus
                if (status == PermissionStatus.Granted) {
                    (arg1 as MutableState<Boolean>).value = true
                } else {
                    (arg2 as MutableState<Boolean>).value = true
                    val launcher = permissionState.launcher
                    // The second flag is already set before this check, so it stays true when the
                    // launcher is null and this throws.
                    checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }
                    launcher.launch(permissionState.permission)
                }
            }
            3 -> { // (ClipboardManager, String, Context) { copy and show a toast }
                val manager = receiver as ClipboardManager
                manager.setText(AnnotatedString(arg1 as String))
                Toast.makeText(arg2 as Context, R.string.address_copied, Toast.LENGTH_SHORT).show()
            }
            4 -> { // (ClipboardManager, String, MutableState) { copy and set bool true }
                val manager = receiver as ClipboardManager
                manager.setText(AnnotatedString(arg1 as String))
                (arg2 as MutableState<Boolean>).value = true
            }
            // The selection is written before the flag is cleared.
            5 -> { // (MutableState) { select item and clear the flag }
                (arg1 as MutableState<Any?>).value = (receiver as TokenBalanceItem).value
                (arg2 as MutableState<Boolean>).value = false
            }
            6 -> { // (WalletViewModel, Function0) { start the reset work and clear the flag }
                val viewModel = receiver as WalletViewModel
                // The flag is cleared right after launching, not after the reset work finishes.
                viewModel.viewModelScope.launch(block = WalletResetWorker(viewModel, ClickAdapter(arg1 as () -> Any?, 6), null))
                (arg2 as MutableState<Boolean>).value = false
            }
            7 -> { // (WalletViewModel, String) { change language and clear the flag }
                val viewModel = receiver as WalletViewModel
                // As in op 6, the flag clears before the language change completes.
                viewModel.viewModelScope.launch(block = LanguageChangeWorker(viewModel, arg1 as String, null))
                (arg2 as MutableState<Boolean>).value = false
            }
            8 -> { // (MutableState) { clear the flag, empty the text, reset the selection }
                (receiver as MutableState<Boolean>).value = false
                (arg1 as MutableState<String>).value = ""
                (arg2 as MutableState<Any?>).value = null
            }
            else -> { // (String, Validator, Context) { open validator on explorer }
                val explorerUrl = receiver as String
                val validator = arg1 as Validator
                val url = Strings2.concat(explorerUrl.toString(), "/address/", validator.address)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val context = arg2 as Context
                context.startActivity(intent)
            }
        }
    }

    // op 10: passes the chain through the filter when one is set, then casts each entry to X509Certificate
    private fun filterCertificates(): List<X509Certificate> {
        val lambda = (receiver as FilterHolder).filter
        var chain = arg1 as List<Certificate>
        if (lambda != null) {
            val applied = lambda.apply(arg2 as String?, chain)
            // A null result keeps the unfiltered chain.
            if (applied != null) chain = applied as List<Certificate>
        }
        // Throws ClassCastException if any entry is not an X509Certificate.
        return chain.map { it as X509Certificate }
    }

    // other ops: passes the source's items through the required filter
    private fun filterWithChain(): List<*>? {
        // Unlike op 10, a missing filter here throws NullPointerException instead of passing the
        // items through.
        val lambda = (receiver as FilterHolder).filter!!
        val rawChain = (arg1 as ListSource).items()
        return lambda.apply((arg2 as ChainContext).chain.id, rawChain)
    }
}
