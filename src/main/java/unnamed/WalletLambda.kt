/*
 * Bundles several zero-argument callbacks into one class: caseIndex picks the behaviour, and
 * target and payload are cast to whatever that case expects. invoke sends cases 0 and 2 to 8
 * through perform and returns Unit. Case 1 supplies CreationExtras, and any other index builds an
 * enum descriptor from target and payload. Each caseIndex must be paired with arguments of the
 * expected types, or the casts fail at run time.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.data.models.NFTItem
import com.dalralia.wallet.data.models.WalletState
import com.dalralia.wallet.ui.WalletViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/** Merged zero-argument callbacks; [caseIndex] selects which one runs. */
@Suppress("UNCHECKED_CAST")
public class WalletLambda(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Case 8 has no branch of its own here, so it reaches the else branch; invoke never sends 1 or
     * indexes above 8 to this method.
     */
    public fun perform() {
        when (caseIndex) {
            // Sets the flag first, then either runs the completion callback right away when there
            // is no connect request, or hands it to a task launched in the view model's scope.
            2 -> {
                val state = payload as MutableState<Boolean>
                state.value = true
                val model = target as WalletViewModel
                val onDone = SetStateOnClick(state, 1)
                val connectRequest: ConnectRequest? = model.mutableState.value.connectRequest

                if (connectRequest == null) {
                    onDone.invoke()
                } else {
                    val session = model.pendingDeepLink
                    val pendingDeepLink = model.pendingDeepLink
                    model.viewModelScope.launch(
                        block = ConnectRequestTask(pendingDeepLink, model, connectRequest, session, onDone, null)
                    )
                }
            }

            3 -> (payload as MutableState<TransactionFilter?>).value = target as TransactionFilter

            4 -> (payload as MutableState<String?>).value = (target as NFTItem).collectionAddress

            // Opens a share chooser with the payload as plain text, titled with the share_address
            // string.
            5 -> {
                val intent = Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", payload as String)
                (target as Context).startActivity(Intent.createChooser(intent, (target as Context).getString(R.string.share_address)))
            }

            // A granted permission only sets the payload flag; otherwise a permission request is
            // launched, and a missing launcher throws IllegalStateException.
            6 -> {
                val permissionState = target as PermissionRequester as PermissionRequestState
                val value = permissionState.status.value
                if (value == PermissionGranted) {
                    (payload as MutableState<Boolean>).value = true
                } else {
                    val launcher = permissionState.launcher
                    (if (launcher == null) null else {
                        launcher.launch(permissionState.permission)
                        Unit
                    }) ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
                }
            }

            7 -> (payload as MutableState<String?>).value = target as String?

            0 -> (target as NavigationHelper).handleEntry(payload as NavEntry, false)

            else -> {
                // Retries the read and copy until compareAndSet succeeds, so a concurrent state
                // change is not overwritten; the payload callback runs only after the flags are
                // cleared.
                val stateFlow = (target as WalletViewModel).mutableState
                var value: WalletState
                do {
                    value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(replaceBalances = false, canStartWalletConnect = false, createWalletAddress = null)))
                (payload as () -> Any?).invoke()
            }
        }
    }

    public override fun invoke(): Any? = when (caseIndex) {
        0, 2, 3, 4, 5, 6, 7, 8 -> {
            perform()
            Unit
        }

        // Uses the producer's extras when there is a producer and it returns non-null; otherwise
        // falls back to the activity's default creation extras.
        1 -> {
            val extrasProducer = target as (() -> Any?)?
            extrasProducer?.invoke() as CreationExtras? ?: (payload as ComponentActivity).defaultViewModelCreationExtras
        }

        else -> {
            // Creates a descriptor sized to the number of enum values, then appends each value's
            // name in order, passing false each time.
            val enumValues = target as EnumValues
            val serialName = payload as String
            val values = enumValues.values
            val descriptor: FixedOutput = EnumWriterImpl(serialName, values.size)
            for (value in values) {
                descriptor.append(value.name, false)
            }
            descriptor
        }
    }
}
