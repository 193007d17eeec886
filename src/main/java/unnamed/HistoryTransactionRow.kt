/*
 * Renders one transaction history entry inside a parent Column: a top row and, below it, a
 * right-aligned "view in explorer" line. The top row holds a direction badge, a label, the
 * counterparty address and an optional block number on the left, with the signed amount and status
 * on the right. The flag isOutgoing sets the badge color and arrow, the label, which address is
 * shown, the amount's sign and its color. Status display combines the TransactionStatus enum with
 * the caller's statusColor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalralia.wallet.R
import com.dalralia.wallet.data.models.Networks
import com.dalralia.wallet.data.models.Transaction
import com.dalralia.wallet.data.models.TransactionStatus

/**
 * Declared on ColumnScope, so it can only be called inside a Column; it emits its main Row, a
 * spacer and the explorer Row directly into that column instead of wrapping them in a container of
 * its own.
 */
@Composable
internal fun ColumnScope.HistoryTransactionRow(
    isOutgoing: Boolean,
    transaction: Transaction,
    currency: String,
    statusColor: Color,
) {
    // SpaceBetween pushes the left group and the amount column to opposite edges of the full
    // width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 44dp circle uses a container color matching the direction, either ErrorContainer
            // or PositiveContainer, behind an arrow tinted in the stronger shade of the same
            // color.
            Box(
                modifier =
                    Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(if (isOutgoing) ErrorContainer else PositiveContainer),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = if (isOutgoing) Icons.Default.ArrowUpward else Icons.Default.ArrowDownward,
                    contentDescription = null,
                    tint = if (isOutgoing) errorTint else successColor,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = stringResource(if (isOutgoing) R.string.sent else R.string.received),
                    color = onPrimaryLight,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Outgoing rows show the recipient (to) and incoming rows show the sender (from),
                // each passed through Networks.formatAddress before display.
                Text(
                    text = Networks.formatAddress(if (isOutgoing) transaction.to else transaction.from),
                    color = disabledTint,
                    fontSize = 13.sp,
                )
                // The block line is added only when blockNumber is non-null, so rows without a
                // block are one text line shorter.
                transaction.blockNumber?.let { block ->
                    Text(
                        text = "Block #$block",
                        color = tertiaryDark,
                        fontSize = 11.sp,
                    )
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // With valueFormatted "1.5" and currency "ETH", an outgoing row reads "-1.5 ETH" in
            // errorTint and an incoming one reads "+1.5 ETH" in successColor.
            Text(
                text = "${if (isOutgoing) "-" else "+"}${transaction.valueFormatted} $currency",
                color = if (isOutgoing) errorTint else successColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For pending rows, a 10dp spinner in warningTint replaces the 6dp status dot, so
                // statusColor then tints only the status text.
                if (transaction.status == TransactionStatus.PENDING) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(10.dp),
                        color = warningTint,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Box(
                        modifier =
                            Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(statusColor),
                    )
                }
                Spacer(Modifier.width(4.dp))
                Text(
                    text =
                        when (transaction.status) {
                            TransactionStatus.CONFIRMED -> stringResource(R.string.success)
                            TransactionStatus.PENDING -> stringResource(R.string.pending)
                            TransactionStatus.FAILED -> stringResource(R.string.failed)
                        },
                    color = statusColor,
                    fontSize = 12.sp,
                )
            }
        }
    }
    // The 8dp gap separates the explorer line from the main row.
    Spacer(Modifier.height(8.dp))
    // End arrangement right-aligns the label and icon under the amount column.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.view_in_explorer),
            color = brandPrimary,
            fontSize = 12.sp,
        )
        Icon(
            imageVector = Icons.Default.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = brandPrimary,
        )
    }
}
