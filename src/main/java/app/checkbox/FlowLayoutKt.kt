/*
 * Lays out a fixed number of cells in a wrapping grid built on FlowRow, calling the content lambda
 * once per index. Each cell takes an equal share of the row width, and cells in the same row match
 * their heights. A trailing spacer keeps a short last row aligned to the same column widths.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun layoutGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    count: Int,
    arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(16.dp),
    content: @Composable BoxScope.(index: Int) -> Unit
) = FlowRow(
    modifier = modifier,
    horizontalArrangement = arrangement,
    verticalArrangement = arrangement,
    maxItemsInEachRow = columns
) {
    for (index in 0 until count) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.weight(1f / columns).fillMaxRowHeight()
        ) {
            content(index)
        }
    }
    // Fill the rest of an incomplete last row so its items keep the column width
    val xtra = count % columns
    // For example, with columns = 3 and count = 7, xtra is 1, so the spacer takes weight 2/3 (two
    // empty cells). When count is a multiple of columns, no spacer is added.
    if (xtra > 0) Spacer(Modifier.weight(1f / columns * (columns - xtra)))
}
