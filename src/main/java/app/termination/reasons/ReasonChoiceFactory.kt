/*
 * Builds the reason choice fragment by wrapping the storage and navigation callback in a
 * ReasonChoiceState, then passing that state and the tracker to the fragment's factory.
 */
package app.termination.reasons

import analytics.EventHandler
import app.callbacks2.Callback
import lorlavia.LorlaViaChoiceStorage
import lorlavia.LorlaViaReasonFragment
import viewmodel.ReasonChoiceState

internal object ReasonChoiceFactory {

    fun createReasonChoice(
        reasonChoiceStorage: LorlaViaChoiceStorage,
        navigation: Callback,
        tracker: EventHandler
    ): LorlaViaReasonFragment {
        val reasonChoiceState = ReasonChoiceState(reasonChoiceStorage, navigation)
        return LorlaViaReasonFragment.newInstance(reasonChoiceState, tracker)
    }
}
