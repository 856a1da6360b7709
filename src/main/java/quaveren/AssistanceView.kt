/*
 * The assistance screen observes state and reports user actions through these methods;
 * showProgress and hideProgress change that state.
 */
package quaveren

import app.assistance11.AssistanceAgreement
import app.assistance13.AssistanceWaitingPeriodViewData
import kotlinx.coroutines.flow.StateFlow

interface AssistanceView {

    val state: StateFlow<AssistanceWaitingPeriodViewData>

    fun onAgreementSelected(agreement: AssistanceAgreement)

    fun onBackClicked()

    fun onChatClicked()

    fun onCallClicked()

    fun onCloseClicked()

    fun showProgress()

    fun hideProgress()
}
