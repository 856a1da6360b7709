/*
 * Composable that stacks three markdown labels from string resources in a full-width column. The
 * labels are centred horizontally, with 20 dp between them. The third label names its string by a
 * numeric resource id, not by an R constant.
 */
package app.quote.construction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel

@Composable
fun ConstructionDateHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        markdownLabel(
            text = stringResource(id = R.string.housing_construction_date_new)
        )
        markdownLabel(
            text = stringResource(id = R.string.housing_please_select_new)
        )
        markdownLabel(
            text = stringResource(id = 2131955482)
        )
    }
}
