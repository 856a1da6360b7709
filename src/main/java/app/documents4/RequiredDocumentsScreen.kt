/*
 * Shows four markdown notices about required documents, one under another in a full-width column,
 * each in titleMedium and read from string resources.
 */
package app.documents4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.theme.Typography

@Composable
fun Content() {
    // Every label spans the column width, and this order is the order shown: signing later,
    // motorbikes, inspection, then the bill.
    Column(modifier = Modifier.fillMaxWidth()) {
        markdownLabel(
            text = stringResource(R.string.client_documentsSignatureLater),
            style = Typography.titleMedium,
        )
        // Each pair of notices gets the same 20 dp gap, so change all three spacers together to
        // keep the spacing even.
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.client_warningDocumentsRequiredForMotorbikes),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.client_warningDocumentsInspection),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.client_warningDocumentsBill),
            style = Typography.titleMedium,
        )
    }
}
