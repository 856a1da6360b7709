/*
 * Maps an unavailability kind and the stored statistics to view data for the unavailability
 * screen. The view data holds resource ids for the icon, title, description, button and tips, plus
 * optional composable content and a tracker view. Only the unavailable-service case reads the
 * statistics.
 */
package app.status

import app.tracking2.TrackerView
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import unavailability.UnavailabilityKind
import unavailability.UnavailabilityViewData
import fr.melrovik.app.R

object StatusStateMapper {
    fun toState(
        type: UnavailabilityKind,
        statistics: Statistics
    ): UnavailabilityViewData {
        return when (type) {
            UnavailabilityKind.UnavailableService -> {
                val actionBtnText: Int
                val explanationTitleText: Int?
                val hasContract = statistics.numberOfContracts > 0
                if (hasContract) {
                    explanationTitleText = R.string.unavailable_service_title_msg_has_contract
                    actionBtnText = R.string.unavailable_service_claims_btn_txt
                } else {
                    explanationTitleText = null
                    actionBtnText = R.string.unavailable_service_btn_txt
                }

                // Icon, header title and description are the same whichever branch was taken.
                UnavailabilityViewData(
                    headerIconResId = R.drawable.ill_maintenance,
                    headerTitleId = R.string.unavailable_service_title_msg,
                    descriptionId = R.string.unavailable_service_title_msg_has_hide,
                    primaryButtonTextId = actionBtnText,
                    tipsId = explanationTitleText,
                    content = null,
                    trackerView = TrackerView.FACTORY.createUnavailableServiceTracker()
                )
            }

            // The blocked version ignores the statistics and is the only case that adds composable
            // content, the help section.
            UnavailabilityKind.BlockedVersion -> {
                UnavailabilityViewData(
                    headerIconResId = R.drawable.ill_blocked,
                    headerTitleId = R.string.blocked_version_title_msg,
                    descriptionId = R.string.blocked_version_title_msg_has_hide,
                    primaryButtonTextId = R.string.blocked_version_btn_txt,
                    tipsId = R.string.blocked_version_title_msg_has,
                    content = StatusScreenContent.getContent,
                    trackerView = TrackerView.FACTORY.createBlockedVersionTracker()
                )
            }
        }
    }
}
