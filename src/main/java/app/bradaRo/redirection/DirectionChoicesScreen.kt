/*
 * Renders a scrollable page with a fixed title followed by one tappable card per entry in the view
 * state's choices, in list order. Tapping a card only hands that choice's direction type to the
 * caller's callback, and the screen keeps no state of its own.
 */
package app.bradaRo.redirection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.redirection.PSRedirectionChoicesViewData as RedirectionChoicesViewData
import app.redirection.RedirectionDirection
import app.ui.alert.Card
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun showChoices(
    viewState: RedirectionChoicesViewData,
    onSelectDirection: (RedirectionDirection) -> Unit,
) {
    LeoScrollableContentPage {
        titleText(
            text = stringResource(R.string.PSU_Redirection_Choices_Title),
            topPadding = 0.dp,
            bottomPadding = 20.dp,
        )
        // Each card is at least 88dp tall and tagged with the choice's test id. An empty choices
        // list leaves just the title.
        viewState.choices.forEach { choice ->
            Card(
                modifier = Modifier
                    .heightIn(min = 88.dp)
                    .testTag(choice.testId),
                onClick = { onSelectDirection(choice.directionType) },
                title = {
                    Text(
                        text = stringResource(choice.textResId),
                    )
                },
                showGrayNotice = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
