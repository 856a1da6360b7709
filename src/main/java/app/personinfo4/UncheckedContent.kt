/*
 * Renders PersonInfoScreen with the same first name error and empty fields as BlankNameContent,
 * but with no license plate, so that field is not drawn, and with the checkbox unchecked. The
 * input callbacks ignore their arguments.
 */
package app.personinfo4

import androidx.compose.runtime.Composable
import app.domain.TextErrorState
import app.domain.TextBadgeState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder
import talbevo.CDTalbeVoViewState as TalbeVoViewState
import app.validation.FirstnameValidator

internal object UncheckedContent {
    @Composable
    fun renderUncheckedContent() {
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
                licensePlate = null,
                fledOrNotIdentified = ValueErrorHolder(value = false),
            ),
            onChangePersonInfoField = { _, _ -> },
            onSkip = { },
        )
    }
}
