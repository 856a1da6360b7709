/*
 * Lays out the garage-benefits help page as a scrolling body with a closeable title bar and a
 * footer button, and offers a reusable row that pairs an icon with a markdown label. The close
 * icon and the footer button both call the one callback the page receives, so the caller handles
 * dismissal in one place.
 */
package app.ui.help

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Typography
import app.checkbox.markdownLabel
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.CloseableTitleBar
import compose.showSectionHeader
import app.checkbox.ScrollWithFooter as scrollWithFooter
import app.checkbox.ScrollMode
import fr.melrovik.app.R

@Composable
fun ScrollableContentPage(
    onClick: () -> Unit = {}
) {
    // The acknowledgement button goes in the footer, outside the scrolling body. The body holds
    // only the title bar and a 30dp gap. The bottom slot is left empty.
    scrollWithFooter(
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.bouton_j_ai_compris),
                onPrimaryClick = onClick
            )
        },
        scrollableContent = {
            showSectionHeader(
                title = {
                    CloseableTitleBar(onClick, closeableTitle = "")
                },
                titlePadding = 0.dp
            )
            Spacer(Modifier.height(30.dp))
        },
        bottomContent = {}
    )
}

@Composable
internal fun IconLabelRow(
    @DrawableRes icon: Int,
    @StringRes label: Int
) {
    // The icon and label are placed 10dp apart and centred on each other vertically, so a label
    // that wraps to several lines stays centred against the icon.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services skip the icon, and the label
        // next to it carries the meaning.
        Image(painter = painterResource(id = icon), contentDescription = null)
        markdownLabel(
            text = stringResource(label),
            style = Typography.titleMedium
        )
    }
}
