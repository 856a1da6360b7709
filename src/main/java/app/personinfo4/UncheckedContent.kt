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

/**
 * Same as the blank-name sample, but with the checkbox unticked and no license plate field.
 */
internal object UncheckedContent {
    @Composable
    fun renderUncheckedContent() {
        PersonInfoScreen(
            viewState = TalbeVoViewState(
                firstName = TextIssueState(
                    data = "R2-D2",
                    error = FirstnameValidator.FirstnameResult.IsBlank,
                ),
                lastName = TextInfoState(data = ""),
                zipCode = TextErrorState(data = ""),
                city = TextBadgeState(data = ""),
                insurerName = TextWarningState(data = ""),
                licensePlate = null,
                fledOrNotIdentified = ValueErrorHolder(data = false),
            ),
            onChangePersonInfoField = { _, _ -> },
            onSkip = { },
        )
    }
}
