/*
 * Screen state for the owner form, pairing each field with its own text state type.
 */
package owner.domain

import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState
import app.domain.TextWarningState

/**
 * The three flags default to false, so a new state allows neither skipping nor continuing and is
 * not loading.
 */
data class CDOwnerInfoViewState (
    val firstName: TextIssueState,
    val lastName: TextInfoState,
    val phoneNumber: TextFlagState,
    val email: TextNoticeState,
    val insurerName: TextWarningState,
    val address: TextAlertState,
    val zipCode: TextErrorState,
    val city: TextBadgeState,
    val ownerType: OwnerType,
    val canSkip: Boolean = false,
    val canContinue: Boolean = false,
    val isLoading: Boolean = false,
)
