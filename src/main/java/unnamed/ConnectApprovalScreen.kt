/*
 * Renders the approval screen for a wallet request and picks one of two modes from the view
 * model's state. While state.connectResult is null, the screen explains request.method in a
 * description and detail cards and shows any state error. The user can then reject through
 * rejectRequest or confirm through confirmRequest, and a local isSending flag disables both
 * buttons until confirmRequest calls back. Once connectResult is set, the same screen switches to
 * a success view with the contract address and transaction hash, and its button calls
 * confirmConnect. FieldRow lays out the label/value lines on both paths.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalralia.wallet.data.models.ConnectRequest
import com.dalralia.wallet.ui.WalletViewModel

/**
 * Recomposes whenever viewModel.state emits, so the switch from approval to success mode happens
 * in place without navigation; request is read only in approval mode.
 */
@Composable
fun ConnectApprovalScreen(
    viewModel  : WalletViewModel,
    request    : ConnectRequest,
) {
    // Читаем результат connect из state
    val state          by viewModel.state.collectAsState()
    // A non-null value selects the success branch below, and null keeps the approval form.
    val connectResult  = state.connectResult
    // The flag is remembered across recompositions but is not held in the view model, so it starts
    // false again if the screen leaves composition and comes back.
    var isSending      by remember { mutableStateOf(false) }

    // verticalScroll keeps the taller approval layout reachable on short screens; the padding
    // comes after it in the chain, so the padding sits inside the scrolled content and scrolls
    // with it.
    Column(
        modifier            = Modifier
            .fillMaxSize()
            .background(Background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.height(24.dp))

        // Success mode has a single button and no reject action; state.error is rendered only in
        // the approval branch.
        if (connectResult != null) {
            // ── Contract created mode ──────────────────────────────────────────────
            Box(
                modifier         = Modifier
                    .size(64.dp)
                    .background(Brush.linearGradient(listOf(Background, brandPrimary)), RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.CheckCircle, null, tint = onPrimaryLight, modifier = Modifier.size(30.dp))
            }

            Spacer(Modifier.height(16.dp))

            Text("Контракт создан", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = onPrimaryLight)
            Spacer(Modifier.height(6.dp))
            Text("Он уже в сети и виден в вашем кошельке.", fontSize = 13.sp, color = disabledTint)

            Spacer(Modifier.height(20.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = outlineDark)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // A missing contract address falls back to a dash, so the row still shows both
                    // columns.
                    FieldRow("Contract address", connectResult.contractAddress ?: "—")
                    // The divider and the hash row appear together and only when a hash exists, so
                    // an address on its own never gets a trailing divider.
                    if (connectResult.txHash != null) {
                        HorizontalDivider(Modifier.padding(vertical = 8.dp), color = Divider)
                        FieldRow("TX hash", connectResult.txHash)
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            // This button calls confirmConnect rather than confirmRequest, and it is not tied to
            // isSending.
            Button(
                onClick  = { viewModel.confirmConnect() },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape    = RoundedCornerShape(14.dp),
                colors   = ButtonDefaults.buttonColors(containerColor = brandPrimary)
            ) {
                Text("Подтвердить", fontWeight = FontWeight.Bold, fontSize = 14.sp)
            }
        } else {
            // ── Approval mode ──────────────────────────────────────────────────────
            Box(
                modifier         = Modifier
                    .size(64.dp)
                    .background(Brush.linearGradient(listOf(brandPrimary, brandSecondary)), RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.Shield, null, tint = onPrimaryLight, modifier = Modifier.size(30.dp))
            }

            Spacer(Modifier.height(16.dp))

            Text("Подтвердите действие", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = onPrimaryLight)
            Spacer(Modifier.height(6.dp))

            // The text is chosen by an exact match on the method string, and any other value falls
            // to the generic unknown text. For example, qsn_deployToken with name Coin and symbol
            // CN yields a sentence quoting «Coin» (CN).
            val description = when (request.method) {
                "qsn_connect"   -> "Сайт хочет узнать адрес вашего кошелька. Ключи не передаются."
                "qsn_deployToken" -> {
                    // Params are looked up by key, so a missing key gives null, which the string
                    // template prints as the word null.
                    val name = request.params["name"]
                    val sym  = request.params["symbol"]
                    "Создать токен «$name» ($sym). Операция платная и необратимая."
                }
                "qsn_deployNft" -> {
                    val name = request.params["name"]
                    val sym  = request.params["symbol"]
                    "Создать коллекцию NFT «$name» ($sym). Операция платная и необратимая."
                }
                else -> "Неизвестный запрос"
            }
            Text(description, fontSize = 13.sp, color = disabledTint)

            Spacer(Modifier.height(20.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = outlineDark)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // Each known method shows its own set of params.
                    when (request.method) {
                        "qsn_connect" -> {
                            FieldRow("Website", request.origin)
                        }
                        // A deploy shows each parameter it carries and the contract kind.
                        "qsn_deployToken", "qsn_deployNft" -> ConnectApprovalCardContent(request).invoke(this, currentComposer, 0)
                    }
                }
            }

            // Every method other than qsn_connect gets this fee card. That includes unknown
            // methods, whose details card above stays empty because the inner when has no else
            // branch.
            if (request.method != "qsn_connect") {
                Spacer(Modifier.height(12.dp))
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = outlineDark)
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        FieldRow("Gas fee (est.)", "~0.00001 ETH")
                    }
                }
            }

            Spacer(Modifier.height(12.dp))
            Text(
                "Подпись выполняется на этом устройстве. Ключи сайту не передаются.",
                fontSize  = 11.sp,
                color     = disabledTint
            )

            // Copying the error to a local val lets the null check below hand it to Text as a
            // non-null String.
            val error = state.error
            if (error != null) {
                Spacer(Modifier.height(12.dp))
                Text(error, fontSize = 12.sp, color = errorTint)
            }

            Spacer(Modifier.height(20.dp))

            // Both buttons get equal width through weight(1f) and share the same isSending guard.
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                OutlinedButton(
                    onClick  = { viewModel.rejectRequest() },
                    modifier = Modifier.weight(1f).height(52.dp),
                    enabled = !isSending,
                    shape    = RoundedCornerShape(14.dp)
                ) { Text("Отклонить", fontWeight = FontWeight.SemiBold) }

                // isSending is raised before the call, so a second tap cannot start another
                // confirm while one is pending. The lambda passed to confirmRequest clears the
                // flag; until it runs, both buttons stay disabled and the spinner replaces the
                // label.
                Button(
                    onClick  = {
                        isSending = true
                        viewModel.confirmRequest { isSending = false }
                    },
                    modifier = Modifier.weight(1f).height(52.dp),
                    enabled = !isSending,
                    shape    = RoundedCornerShape(14.dp),
                    colors   = ButtonDefaults.buttonColors(containerColor = brandPrimary)
                ) {
                    if (isSending) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            color = onPrimaryLight,
                            modifier = Modifier.size(20.dp)
                        )
                    } else {
                        Text("Подтвердить", fontWeight = FontWeight.Bold)
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Used by both modes for every label/value line. SpaceBetween keeps the label at the start of the
 * row and pushes the value to the end.
 */
@Composable
fun FieldRow(label: String, value: String) {
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, fontSize = 12.sp, color = disabledTint)
        // The start padding keeps at least 12dp between label and value when a long value such as
        // an address fills the row. Monospace gives the characters of addresses and hashes equal
        // width.
        Text(
            text       = value,
            fontSize   = 12.sp,
            color      = onPrimaryLight,
            fontFamily = FontFamily.Monospace,
            modifier   = Modifier.padding(start = 12.dp)
        )
    }
}
