/*
 * Draws a scrollable screen with a title, then one row of image cards with one card per choice,
 * and an error toast effect in the footer. The screen reads only viewState and keeps no state of
 * its own, so callers change it by passing a new state. A preview builds that state from every
 * FurnishedOption entry.
 */
package app.ui.housingtype

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.alert.titledImageChoiceSquare as choiceImageCard
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.titleText
import furniture.FurnishedOption
import furniture.HQFurnitureChoice
import furniture.HQFurnitureViewState
import storage.navigation.FurnitureItemMapper

/**
 * Both callbacks default to no-ops. A tapped card sends its choice to onItemClick, the toast shows
 * according to viewState.error, and onRetry is passed to ShowToastEffect as onDisplayed.
 */
@Composable
fun renderContent(
    viewState: HQFurnitureViewState,
    onItemClick: (HQFurnitureChoice) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // Horizontal padding is zero here and on the title, so the row of cards uses the full width
    // the parent gives.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        scrollableContent = {
            titleText(horizontalPadding = 0.dp, text = stringResource(viewState.viewData.title))
            Spacer(modifier = Modifier.height(20.dp))
            // Choices share the row width equally
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // All choices go into one row that does not wrap. With three choices, two 16dp
                // gaps are taken from the width first and the rest is split into thirds, so many
                // choices give narrow cards.
                viewState.viewData.choices.forEach { choice ->
                    choiceImageCard(
                        onClick = { onItemClick(choice) },
                        modifier = Modifier.weight(1f),
                        image = {
                            Image(
                                painter = painterResource(choice.image),
                                contentDescription = null,
                                modifier = Modifier.size(88.dp),
                            )
                        },
                        title = stringResource(choice.title)
                    )
                }
            }
        },
        footer = {
            ShowToastEffect(visible = viewState.error, onDisplayed = onRetry, content = { ToastPreview() })
        }
    )
}

@Preview
@Composable
private fun HousingTypeScreenPreview() {
    val previewScreen = @Composable {
        // The preview keeps the default callbacks, so taps and the toast callback do nothing.
        renderContent(
            viewState = HQFurnitureViewState(
                viewData = FurnitureItemMapper.toViewState(FurnishedOption.entries)
            )
        )
    }
    previewScreen()
}
