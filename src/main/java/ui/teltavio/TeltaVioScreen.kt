/*
 * Draws a scrolling form with a title, section headings and three yes/no questions, plus a footer
 * with the next action. The composable holds no state of its own: each selected answer and whether
 * next is enabled come from the view state. Each tap is reported only through a callback, so a
 * choice appears only after the caller updates the state and recomposes.
 */
package ui.teltavio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText as TitleText
import app.dialog5.TwoLineTextField
import app.garnemex.insurance.MQTeltaVioViewState
import app.theme.Typography
import app.ui.cardselect.YesNoSelector
import fr.melrovik.app.R

@Composable
fun TeltaVioScreen(
    viewState: MQTeltaVioViewState,
    onClickNext: () -> Unit,
    onSelectDuringLast3YearsTerminatedByAnInsurer: (Boolean) -> Unit,
    onSelectDuringLast3YearsBeenSentenced: (Boolean) -> Unit,
    onSelectCommittedToDrivingWithCEEquipment: (Boolean) -> Unit,
) {
    // The footer lambda holds the next control; singleTapEnabled follows canGoNext, so the view
    // state alone decides when the form may move on.
    ScrollWithFooter(footer = {
        TwoLineTextField(
            topText = stringResource(R.string.q1side_pg_ss_next),
            singleTapEnabled = viewState.canGoNext,
            topOnClick = onClickNext,
        )
    }) {
        // Top padding is zero because the title opens the content; 20 dp separates it from the
        // first heading.
        TitleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(R.string.your_insurance_history_title29),
        )
        Text(
            text = stringResource(R.string.during_the_last_three_years_title31),
            style = Typography.titleSmall,
        )
        Spacer(Modifier.height(12.dp))
        Text(text = stringResource(R.string.have_you_been_convicted_of_disqualified_q1))
        Spacer(Modifier.height(16.dp))
        // The value shown comes only from viewState; a click passes the chosen Boolean to the
        // callback and changes nothing here until new state arrives.
        YesNoSelector(
            value = viewState.duringLast3YearsTerminatedByAnInsurer,
            onValueClick = onSelectDuringLast3YearsTerminatedByAnInsurer,
        )
        // The spacing follows one pattern: 12 dp under a heading, 16 dp between a question and its
        // selector, and 24 dp before the next block.
        Spacer(Modifier.height(24.dp))
        Text(text = stringResource(R.string.have_you_been_convicted_of_disqualified_q2))
        Spacer(Modifier.height(16.dp))
        YesNoSelector(
            value = viewState.duringLast3YearsBeenSentenced,
            onValueClick = onSelectDuringLast3YearsBeenSentenced,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.definitions34),
            style = Typography.titleSmall,
        )
        Spacer(Modifier.height(12.dp))
        Text(text = stringResource(R.string.convicted_of_disqualified_def))
        Spacer(Modifier.height(16.dp))
        // This third selector sits under the definitions heading rather than the three-year
        // heading, and it reads and reports committedToDrivingWithCEEquipment.
        YesNoSelector(
            value = viewState.committedToDrivingWithCEEquipment,
            onValueClick = onSelectCommittedToDrivingWithCEEquipment,
        )
    }
}
