/*
 * Holds the display state of each field: every text field uses its own state wrapper type, and
 * fledOrNotIdentified pairs a boolean value with an error holder.
 */
package talbevo

import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextHintState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextWarningState
import app.domain.ValueErrorHolder

/**
 * licensePlate defaults to null and showIncompleteDialog to false, so callers may omit both.
 */
data class CDTalbeVoViewState(
    val firstName: TextIssueState,
    val lastName: TextInfoState,
    val zipCode: TextErrorState,
    val city: TextBadgeState,
    val insurerName: TextWarningState,
    val licensePlate: TextHintState? = null,
    val fledOrNotIdentified: ValueErrorHolder<Boolean, Boolean>,
    val showIncompleteDialog: Boolean = false,
)
