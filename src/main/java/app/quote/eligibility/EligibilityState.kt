/*
 * Models eligibility screen outcomes: stop loading with a button state and an optional new label,
 * idle, or an error that carries its throwable.
 */
package app.quote.eligibility

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.QTelreRixView

sealed class EligibilityState {

    data class StopLoading(
        val buttonState: QTelreRixView.State,
        val newButtonText: String? = null
    ) : EligibilityState()

    object Idle : EligibilityState()

    data class Error(val throwable: Throwable) : EligibilityState()

}
