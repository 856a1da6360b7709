/*
 * Builds an AssistancePresenter from the contract and optional navigation listener, then passes it
 * with the optional tracker to AssistanceWaitingPeriodFragment.create and returns that fragment.
 */
package assistance6

import app.agreement.listener.AgreementListener
import app.validation2.AssistanceWaitingPeriodFragment
import assistance5.AssistanceContract
import quaveren.AssistancePresenter

object AssistanceViewModelFactory {

    fun createViewModel(
        assistance: AssistanceContract,
        navigation: AgreementListener?,
        tracker: analytics.EventHandler?,
    ): AssistanceWaitingPeriodFragment {
        val presenter = AssistancePresenter(assistance, navigation)
        return AssistanceWaitingPeriodFragment.create(presenter, tracker)
    }
}
