/*
 * Builds a Compose screen from a full-width image, a centered title, markdown labels and two
 * icon-led rows, spaced vertically in a column, with one primary button below it. drawIllustration
 * is reused by showEmptyState for both icon rows, and showActionButton places the whole column
 * inside scrollWithFooterContent.
 */
package app.feature.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons

/**
 * Draws one row with a fixed 16dp icon, 8dp of space, and then the markdown text looked up from
 * textRes. textRes must be a valid string resource id, because stringResource resolves it while
 * composing.
 */
@Composable
private fun drawIllustration(textRes: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // contentDescription is null, so accessibility services skip the icon and only read the
        // label next to it.
        Image(
            painter = painterResource(2131231553),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        markdownLabel(
            text = stringResource(textRes),
        )
    }
}

@Composable
internal fun showEmptyState() {
    Column {
        // The spacers set the vertical rhythm: 20dp at the top, 32dp before and after the title
        // and before the closing label, and 16dp before each icon row.
        Spacer(Modifier.height(20.dp))
        Image(
            painter = painterResource(2131231843),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(32.dp))
        titleText(
            text = stringResource(2131957399),
            horizontalPadding = 0.dp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        markdownLabel(text = stringResource(2131957396))
        Spacer(Modifier.height(16.dp))
        // Both rows use the same icon resource, so only the text differs between them.
        drawIllustration(2131957395)
        Spacer(Modifier.height(16.dp))
        drawIllustration(2131957397)
        Spacer(Modifier.height(32.dp))
        markdownLabel(text = stringResource(2131957394))
    }
}

/**
 * action defaults to a no-op, so the primary button does nothing unless the caller passes a
 * callback. showEmptyState goes in the scrolling content slot and the buttons go in the footer slot.
 */
@Composable
public fun showActionButton(action: () -> Unit = {}) {
    scrollWithFooterContent(
        modifier = Modifier.fillMaxWidth(),
        footer = {
            dialogButtons(
                primaryText = stringResource(2131957398),
                onPrimaryClick = action,
            )
        },
        scrollableContent = { showEmptyState() },
    )
}
