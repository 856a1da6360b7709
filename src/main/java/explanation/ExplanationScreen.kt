/*
 * Renders a scrollable explanation page from a TransferStatusVelveNexState: a title, a markdown
 * description and numbered explanation items, with a footer button that calls onClick. All visible
 * text comes from resource ids held in the view state and is resolved through stringResource.
 */
package explanation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.Typography as AppTypography
import transferstatus.ExplanationItem
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

@Composable
fun ExplanationScreen(
    modifier: Modifier = Modifier,
    viewState: TransferStatusVelveNexState,
    onClick: () -> Unit = {}
) {
    // The footer goes in its own slot, outside the scrolling body, and dialogButtons receives only
    // the primary text and click handler.
    LeoScrollableContentPage(
        modifier = modifier,
        footer = {
            dialogButtons(
                primaryText = stringResource(viewState.buttonText),
                onPrimaryClick = onClick
            )
        }
    ) {
        titleText(
            topPadding = 0.dp,
            text = stringResource(viewState.title)
        )
        Spacer(modifier = Modifier.height(10.dp))
        markdownLabel(
            text = stringResource(viewState.description),
            style = AppTypography.body
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Numbering is 1-based, so index 0 shows 1. Every item, the last one included, is followed
        // by a 30 dp spacer, and an empty list adds nothing.
        viewState.explanationItems.forEachIndexed { index, explanationItem ->
            NumberedExplanationItem(index + 1, explanationItem)
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

// Numbered circle badge followed by the item's title and description.
@Composable
private fun NumberedExplanationItem(index: Int, explanationItem: ExplanationItem) =
    Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
        // Modifier order matters here. The 2 dp top padding sits outside the clip and moves the
        // badge down, and the background fills the clipped 30 dp circle. The final 1 dp bottom
        // padding leaves a 30 by 29 dp content area, which raises the centered digit by half a dp.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(CircleShape)
                .background(AppColors.numberBackground)
                .size(30.dp)
                .padding(bottom = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$index",
                color = AppColors.numberText,
                textAlign = TextAlign.Center,
                style = AppTypography.number
            )
        }
        // The title and description stack 4 dp apart, and the Row keeps them 20 dp from the badge.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = stringResource(explanationItem.title), style = AppTypography.itemTitle)
            Text(text = stringResource(explanationItem.description), style = AppTypography.itemDescription)
        }
    }
