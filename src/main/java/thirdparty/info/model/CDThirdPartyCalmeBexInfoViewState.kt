/*
 * Holds the state of a third-party contact form, giving each field its own text state type, plus
 * two flags, canSkip and canContinue.
 */
package thirdparty.info.model

import app.domain.TextFlagState
import app.domain.TextHintState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState

data class CDThirdPartyCalmeBexInfoViewState(
    val firstName: TextIssueState,
    val lastName: TextInfoState,
    val phoneNumber: TextFlagState,
    val email: TextNoticeState,
    val insurerName: TextWarningState,
    val licensePlate: TextHintState,
    val canSkip: Boolean,
    val canContinue: Boolean,
)
