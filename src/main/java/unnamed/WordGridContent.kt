/*
 * Shows the space-separated text held in the state as a numbered grid with three words per row,
 * and reading state.value here makes the grid recompose when the state changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WordGridContent(
    val state: MutableState<String>,
) {

    @Composable
    fun ColumnScope.Content() {
        // Splitting on single spaces turns doubled or trailing spaces into empty words that still
        // get a number, and an empty string gives one empty word. With chunked(3), seven words
        // make rows of 3, 3 and 1.
        val words = state.value.split(" ").chunked(3)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            words.forEachIndexed { rowIndex, rowWords ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The number runs on across rows from 1, so row 1, column 2 gives 1*3+2+1 = 6;
                    // the 3 must match the chunk size.
                    rowWords.forEachIndexed { columnIndex, word ->
                        val wordIndex = rowIndex * 3 + columnIndex + 1
                        // weight(1f) splits each row evenly among the words it holds, so a short
                        // last row gets wider cells.
                        Text(
                            "$wordIndex. $word",
                            modifier = Modifier
                                .weight(1f)
                                .padding(4.dp),
                            color = onPrimaryLight,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
