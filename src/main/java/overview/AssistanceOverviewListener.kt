package overview

import app.assistance11.AssistanceAgreement
import overview.ui.AssistanceOverview

/**
 * Events of the assistance overview, each naming the overview it came from.
 */
interface AssistanceOverviewListener {
    fun onOverviewClosed(from: AssistanceOverview)
    fun onOverviewBack(from: AssistanceOverview)
    fun onContractListRequested(from: AssistanceOverview)
    fun onAgreementShown(agreement: AssistanceAgreement, from: AssistanceOverview)
}
