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

/**
 * Sample screen with the checkbox ticked and the license plate field shown.
 */
internal object BlankNameContent {
    @Composable
    fun renderBlankNameContent() {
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
                licensePlate = TextHintState(data = ""),
                fledOrNotIdentified = ValueErrorHolder(data = true),
            ),
            onChangePersonInfoField = { _, _ -> },
            onSkip = { },
        )
    }
}
