/*
 * Declares how a screen reads the violation-question state as a StateFlow, changes single answers,
 * submits them and clears the error flag.
 */
package app.quote.history

import app.insurance.history2.CQTeltaVioDetailsViewState as TeltaVioDetailsViewState
import app.insurance.history2.TeltaVioReason
import kotlinx.coroutines.flow.StateFlow

interface TeltaVioDetailsContract {
    fun updateAnswer(question: TeltaVioReason, newValue: Boolean)
    fun getStateFlow(): StateFlow<TeltaVioDetailsViewState>
    fun didRequestNext()
    fun resetFlags()
}
