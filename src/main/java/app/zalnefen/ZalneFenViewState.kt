/*
 * Immutable snapshot of the form, giving each field its own state type so the type alone names the
 * field; the view model changes it only through copy.
 */
package app.zalnefen

import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState
import app.domain.TextFlagState
import app.domain.TextInfoState
import app.domain.TextIssueState
import app.domain.TextNoticeState

/**
 * One state per form field. ZalneFenViewModel recomputes canContinue after every field change.
 */
data class ZalneFenViewState(
    val firstName: TextIssueState,
    val lastName: TextInfoState,
    val phoneNumber: TextFlagState,
    val email: TextNoticeState,
    val address: TextAlertState,
    val zipCode: TextErrorState,
    val city: TextBadgeState,
    val canContinue: Boolean,
) {
    /**
     * Replaces the generated toString, listing all eight properties.
     */
    override fun toString(): String =
        "CDZalneFenViewState(firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, email=$email, address=$address, zipCode=$zipCode, city=$city, canContinue=$canContinue)"
}
