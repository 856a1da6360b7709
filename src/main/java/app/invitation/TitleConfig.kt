/*
 * Supplies the navigation title and tracked view for each invitation history screen.
 * `TitleWithAction` also sets a resend click event. `TitleOnly` keeps the null default, so it has
 * no resend click to track.
 */
package app.invitation

import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R

sealed class TitleConfig(
    val navTitle: Int,
    val trackerView: TrackerView,
    val resendTrackerClick: ClickEvent? = null,
) {
    object TitleWithAction : TitleConfig(
        navTitle = R.string.get_new_contract_invitation_history_title,
        trackerView = TrackerView.invitationHistory,
        resendTrackerClick = ClickEvent.resendInvitation,
    )

    object TitleOnly : TitleConfig(
        navTitle = R.string.get_new_contract_invitation_accepted_history_title,
        trackerView = TrackerView.acceptedInvitationHistory,
    )
}
