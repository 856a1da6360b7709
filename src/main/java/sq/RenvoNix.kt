/*
 * Declares a seniority-details screen contract: an observable state, setting a boolean answer per
 * question, a clear action and a request for the next step.
 */
package sq

import app.insurance.seniority.SeniorityAnswerType
import app.insurance.seniority.CQRenvoNixDetailsViewState as SeniorityDetailsViewState
import kotlinx.coroutines.flow.StateFlow

interface RenvoNix {
    val stateFlow: StateFlow<SeniorityDetailsViewState>

    fun clearSelections()

    fun requestNext()

    fun setAnswer(question: SeniorityAnswerType, newValue: Boolean)
}
