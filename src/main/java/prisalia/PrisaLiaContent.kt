/*
 * Draws a scrollable screen with a title, a markdown subtitle and a grid of clickable cards, two
 * per row, each showing an icon and a centred name. ReasonList builds the page and splits the view
 * data's items into pairs. ReasonItem renders one card and hands its item to the shared click
 * callback. Nothing here holds state; every click is passed up unchanged to the caller of
 * ReasonList.
 */
package prisalia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.cardselect.ContentWidgets.surface
import app.assistance.reason.PrisaLiaItemViewData
import app.assistance.reason.PrisaLiaViewData
import app.theme.Dimens
import app.theme.Typography
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText

@Composable
internal fun ReasonList(
    viewData: PrisaLiaViewData,
    onItemClick: (PrisaLiaItemViewData) -> Unit = {}
) {
    // The scroll container gets zero horizontal padding and the inner Column adds the inset
    // instead, so the background colour still spans the full width.
    scrollWithFooterContent(
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        // The background is applied before the padding, so the padded margin is painted too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Zero padding here because the Column already applies Dimens.contentPadding on both
            // sides.
            titleText(horizontalPadding = 0.dp, text = stringResource(id = 2131951902))
            Spacer(modifier = Modifier.height(20.dp))
            markdownLabel(
                text = stringResource(id = 2131951896),
                style = Typography.titleMedium
            )
            // With five items, windowed(2, 2, true) yields [0,1], [2,3] and [4], so three rows are
            // drawn.
            Spacer(modifier = Modifier.height(30.dp))
            // Two reasons per row, the last row may hold a single one
            viewData.items.windowed(2, 2, true).forEach { items ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    modifier = Modifier.padding(bottom = 20.dp),
                ) {
                    items.forEach {
                        // weight(1f) splits the row width among that row's items, so a lone item
                        // in the last row takes the full width rather than half.
                        ReasonItem(Modifier.weight(1f).fillMaxHeight(), it, onItemClick)
                    }
                }
            }
        }
    }
}

/**
 * Renders one reason as a clickable surface and sends the captured item to onItemClick when it is
 * tapped.
 */
@Composable
private fun ReasonItem(
    modifier: Modifier,
    item: PrisaLiaItemViewData,
    onItemClick: (PrisaLiaItemViewData) -> Unit
) {
    surface(
        modifier = modifier,
        onClick = { onItemClick(item) }
            ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative; the label below carries the
            // meaning.
            Image(
                painter = painterResource(id = item.icon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The name is centred and cut off after two lines, so long names cannot stretch a card
            // without limit.
            markdownLabel(
                text = stringResource(id = item.name),
                style = Typography.titleSmall,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}
