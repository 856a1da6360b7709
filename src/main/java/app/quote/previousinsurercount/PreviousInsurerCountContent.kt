/*
 * Draws a scrollable page with a title and a row of selectable cards numbered from 1 up to
 * viewState.max. Tapping a card hands its count to onCountSelected, and nothing else changes on
 * screen. A toast is shown while viewState.technicalError is true, and onTechnicalErrorDisplayed
 * is passed to it as its onDisplayed callback.
 */
package app.quote.previousinsurercount

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.ui.cardselect.CardSelectableText
import app.ui.cardselect.CardSelectableRow as LeoCardSelectableRow
import fr.melrovik.app.R

@Composable
fun PreviousInsurerCountContent(
    viewState: PreviousInsurerCountViewState,
    onCountSelected: (Int) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
) {
    LeoScrollableContentPage(
        horizontalPadding = 0.dp,
        content = {
            titleText(
                text = stringResource(R.string.previous_insurer_title),
                topPadding = 0.dp,
                bottomPadding = 20.dp,
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp),
            )
            LeoCardSelectableRow {
                // The range is inclusive, so viewState.max 6 gives six cards, from 1 to 6. If max
                // is below 1 the range is empty and the row has no cards.
                for (count in 1..viewState.max) {
                    // Only the last card uses the formatted string resource, with count as its
                    // argument. Every other card shows its bare number, so with max 6 the cards 1
                    // to 5 read "1" to "5".
                    val text = if (count == viewState.max) {
                        stringResource(R.string.affordability_previous_provider_six_or_more, count)
                    } else {
                        count.toString()
                    }

                    // selected is always false, so no card stays highlighted; a choice is only
                    // passed on through onCountSelected.
                    CardSelectableText(
                        text = text,
                        selected = false,
                        onClick = {
                            onCountSelected(count)
                        },
                    )
                }
            }
        },
        toast = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = PreviousInsurerCountComposables.previewContent,
            )
        },
    )
}
