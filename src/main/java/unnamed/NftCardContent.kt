/*
 * Draws one NFT row: a thumbnail or a placeholder on the left, then the name and a subtitle, and
 * for creators a trailing button. The row reports its click only by writing to selectedNft, which
 * the caller also holds. It is declared on ColumnScope, so it lays out inside a Column the caller
 * provides.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.dalralia.wallet.data.models.NFTItem

/** Содержимое NFT-карточки */
@Composable
fun ColumnScope.NftCardContent(
    item: NFTItem,
    selectedNft: MutableState<NFTItem?>
) {
    // SpaceBetween pushes the optional creator button to the far right, while the image-and-text
    // group stays at the left edge.
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no image string the placeholder icon takes the same 44dp, so rows with and
            // without images stay aligned.
            if (item.image.isNotEmpty()) {
                // Fit scales the whole picture inside the rounded 44dp square without cropping it.
                AsyncImage(
                    model               = item.image,
                    contentDescription  = item.name,
                    modifier            = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)),
                    contentScale        = ContentScale.Fit,
                )
            } else {
                Icon(Icons.Default.Image, null,
                    modifier = Modifier.size(44.dp),
                    tint     = TextTertiary)
            }
            // The 12dp gap separates the thumbnail from the text column.
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    item.name,
                    color      = onPrimaryLight,
                    fontSize   = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Empty collections show a fixed message instead of a token. Otherwise a null
                // collectionName becomes "", so tokenId 7 renders as "#7" followed by two spaces.
                Text(
                    text     = if (item.isEmptyCollection) "Коллекция создана — предметов нет"
                    else "#${item.tokenId}  ${item.collectionName ?: ""}",
                    color    = disabledTint,
                    fontSize = 13.sp
                )
            }
        }
        // Only creators get this button. Clicking just stores the item in selectedNft, and
        // whatever observes that state performs the action.
        if (item.isCreator) {
            // remember(item) keeps the same onClick lambda across recompositions until item
            // changes. A new item builds a fresh lambda that captures it.
            TextButton(
                onClick = remember(item) { { selectedNft.value = item } }
            ) {
                Icon(Icons.Default.Send, null, Modifier.size(18.dp))
                Spacer(Modifier.width(4.dp))
                Text("Продать позже", fontSize = 12.sp)
            }
        }
    }
}
