/*
 * Draws a centered, grey, 13 sp line of text across the column's full width; as a ColumnScope
 * extension it can only be invoked with a column receiver.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class GlassCardTextLambda(private val text: String) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text, modifier = Modifier.fillMaxWidth(), color = onSurfaceGrey, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}
