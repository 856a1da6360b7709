/*
 * Holds the text state of five contact fields, each typed by its own text-state class, plus flags
 * allowing skip and continue.
 */
package app.claim.calmebex2

import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState

data class CDQuadeTroInfoViewState(
    val firstName: TextIssueState,
    val lastName: TextInfoState,
    val phoneNumber: TextFlagState,
    val email: TextNoticeState,
    val insurerName: TextWarningState,
    val canSkip: Boolean,
    val canContinue: Boolean
)
