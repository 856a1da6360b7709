/*
 * Lays out a centered, full-width column of link info. From top to bottom it holds a title label,
 * a clickable link that calls onClickOnLink, a second title label, and a card wrapping the link
 * info text. Spacers of 12, 12 and 30 dp separate these parts.
 */
package ui.linkinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.iconText
import app.checkbox.markdownLabel
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card as ContentCard

@Composable
fun LinkInfoContent(onClickOnLink: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        markdownLabel(
            text = stringResource(R.string.link_info_label_1),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Only this element reacts to clicks; both labels are static.
        iconText(text = stringResource(R.string.link_info_url), onClick = onClickOnLink)
        Spacer(modifier = Modifier.height(12.dp))
        markdownLabel(
            text = stringResource(R.string.link_info_label_2),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Reuses the preview1 lambda as the card's body, so the card shows the same bodyLarge
        // link_info_text label.
        ContentCard(content = LinkInfoComposables.preview1)
    }
}
