/*
 * Picks a title resource from the assistance origin and builds the assistance type choice fragment
 * around a presenter that holds that title, the offered types and the navigation callback.
 */
package assistance2

import assistance.AssistanceCoordinator.Origin as AssistanceOrigin
import assistance.choice.AssistanceTypeChoiceFragment
import analytics.EventHandler
import app.assistance11.AssistanceType
import app.assistance4.AssistanceCallback
import assistance.navigation.AssistancePresenter
import fr.melrovik.app.R

object AssistanceScreenFactory {
    fun createAssistanceScreen(
        origin: AssistanceOrigin,
        assistanceTypes: List<AssistanceType>,
        tracker: EventHandler,
        navigation: AssistanceCallback
    ): AssistanceTypeChoiceFragment {
        // The Home origin shows the garage title, and any other origin shows the reimbursement
        // assistance title.
        val title =
            if (origin == AssistanceOrigin.Home) R.string.garage else R.string.reimbursement_assistance

        return AssistanceTypeChoiceFragment.newInstance(
            AssistancePresenter(title, assistanceTypes, navigation),
            tracker
        )
    }
}
