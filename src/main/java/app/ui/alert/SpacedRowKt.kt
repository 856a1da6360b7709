/*
 * Passes everything to LazyVerticalGrid, so items fill cells row by row in a grid of two fixed
 * columns by default, not a single row, with 20 dp gaps between cells.
 */
package app.ui.alert

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults cascade: spacing feeds both per-axis spacings, and those feed the arrangements. For
 * example, spacing = 8.dp gives 8 dp gaps in both directions, but an explicit arrangement ignores
 * its spacing value.
 */
@Composable
fun SpacedRow(
    modifier: Modifier = Modifier,
    columns: GridCells = GridCells.Fixed(2),
    spacing: Dp = 20.dp,
    verticalSpacing: Dp = spacing,
    horizontalSpacing: Dp = spacing,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(verticalSpacing),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(horizontalSpacing),
    content: LazyGridScope.() -> Unit
) = LazyVerticalGrid(
    columns = columns,
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
    content = content
)
