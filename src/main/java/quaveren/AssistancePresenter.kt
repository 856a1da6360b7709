/*
 * Backs an assistance screen by mapping the contract to view data once, at construction, and
 * exposing it as a StateFlow. Each user action is forwarded to the AgreementListener with the
 * presenter itself as sender, and with no listener the actions do nothing. The progress calls only
 * toggle displayHighwayHelp on the current state, so every other field keeps its mapped value.
 */
package quaveren

import app.agreement.listener.AgreementListener
import app.assistance11.AssistanceAgreement
import app.assistance13.AssistanceWaitingPeriodMapper
import app.assistance13.AssistanceWaitingPeriodViewData
import assistance5.AssistanceContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AssistancePresenter(
    private val assistance: AssistanceContract,
    private val navigation: AgreementListener?
) : AssistanceView {

    private val initialState: AssistanceWaitingPeriodViewData = AssistanceWaitingPeriodMapper.map(assistance)
    private val stateFlow = MutableStateFlow(initialState)

    override val state: StateFlow<AssistanceWaitingPeriodViewData>
        get() = stateFlow

    /**
     * Call reports declined and chat reports dismissed, while back and close both report accepted.
     */
    override fun onCallClicked() {
        navigation?.onAgreementDeclined(this)
    }

    override fun onChatClicked() {
        navigation?.onAgreementDismissed(this)
    }

    override fun onBackClicked() {
        navigation?.onAgreementAccepted(this)
    }

    override fun onAgreementSelected(agreement: AssistanceAgreement) {
        navigation?.onAgreementShown(agreement, this)
    }

    override fun showProgress() {
        stateFlow.update {
            it.copy(displayHighwayHelp = true)
        }
    }

    override fun hideProgress() {
        stateFlow.update {
            it.copy(displayHighwayHelp = false)
        }
    }

    override fun onCloseClicked() {
        navigation?.onAgreementAccepted(this)
    }
}
