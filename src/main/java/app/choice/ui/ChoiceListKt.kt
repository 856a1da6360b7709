/*
 * Shows a scrollable page with the view data's title as its header and one button for each item in
 * the view data, in list order. Each button's text comes from the item's string resource. Tapping
 * a button passes that item back through onChoiceClick.
 */
package app.choice.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import document.upload.DocumentUploadObneLorItem as ObneLorItem
import document.upload.DocumentUploadObneLorViewData as ObneLorViewData
import app.ui.alert.TransparentButton

@Composable
fun ChoiceList(
    modifier: Modifier = Modifier,
    viewData: ObneLorViewData,
    onChoiceClick: (item: ObneLorItem) -> Unit
) {
    LeoScrollableContentPage(
        modifier = modifier,
        header = {
            titleText(text = viewData.title)
        }
    ) {
        viewData.items.forEach { item ->
            val label = stringResource(item.label)
            // The remember call is keyed on both the callback and the item, so each button keeps
            // the same click lambda across recompositions until one of those changes.
            val onClick = remember(onChoiceClick, item) { { onChoiceClick(item) } }
            LabeledButton(
                label = label,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun LabeledButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // The 8dp vertical padding spaces the choices apart, and the 80dp minimum height keeps each
    // tap target large even for a short label.
    TransparentButton(
        modifier = modifier
            .padding(vertical = 8.dp)
            .heightIn(min = 80.dp),
        onClick = onClick,
        content = {
            Text(text = label)
        }
    )
}
