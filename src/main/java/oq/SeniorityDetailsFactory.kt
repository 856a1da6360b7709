/*
 * Wires the seniority screen. It narrows the storage to RenvoNixDetails, builds a
 * RenvoNixViewModel with that storage, the optional navigation and InsuranceStepFactory as mapper,
 * then wraps the view model in a fragment with the tracker.
 */
package oq

import analytics.EventHandler
import app.quote.insurance.InsuranceStepFactory
import sq.RenvoNixViewModel
import quote.status.Storage
import seniority.RenvoNixDetails

object SeniorityDetailsFactory {
    fun create(
        storage: Storage,
        navigation: SeniorityNavigation?,
        tracker: EventHandler,
    ): CQRenvoNixDetailsFragment {
        // The storage must also implement RenvoNixDetails. Otherwise this throws
        // IllegalStateException with this message.
        val nextRequester = checkNotNull(storage as? RenvoNixDetails) {
            "Attempt to cast an incompatible storage"
        }
        // navigation may be null; it is passed through unchecked.
        val viewModel = RenvoNixViewModel(
            storage = nextRequester,
            navigation = navigation,
            mapper = InsuranceStepFactory,
        )

        return CQRenvoNixDetailsFragment.create(viewModel, tracker)
    }
}
