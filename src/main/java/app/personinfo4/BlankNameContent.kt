/*
 * Renders PersonInfoScreen with a fixed view state: the first name carries the IsBlank error,
 * every other text field is empty, the license plate field is present and the checkbox is checked.
 * Field changes and the skip button are ignored.
 */
package app.personinfo4

import androidx.compose.runtime.Composable
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextHintState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import talbevo.CDTalbeVoViewState as TalbeVoViewState
import app.validation.FirstnameValidator

internal object BlankNameContent {
    @Composable
    fun renderBlankNameContent() {
        // Only the required callbacks are given, so the back button and checkbox clicks fall
        // through to the screen's no-op defaults.
        PersonInfoScreen(
            viewState = TalbeVoViewState(
                firstName = TextIssueState(
                    value = "R2-D2",
                    error = FirstnameValidator.FirstnameResult.IsBlank,
                ),
                lastName = TextInfoState(value = ""),
                zipCode = TextErrorState(value = ""),
                city = TextBadgeState(value = ""),
                insurerName = TextWarningState(value = ""),
                licensePlate = TextHintState(value = ""),
                fledOrNotIdentified = ValueErrorHolder(value = true),
            ),
            onChangePersonInfoField = { _, _ -> },
            onSkip = { },
        )
    }
}
