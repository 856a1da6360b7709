/*
 * Passes everything straight to LazyColumn and only changes the default item spacing to 16 dp; any
 * verticalArrangement the caller supplies replaces that spacing entirely.
 */
package app.ui.alert

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacedColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    content: LazyListScope.() -> Unit
) = LazyColumn(modifier = modifier, verticalArrangement = verticalArrangement, content = content)
