/*
 * Builds the reason screen from a step storage by wrapping it in a data source, then a logger, and
 * pairing that with a blank checker and navigation in a presenter that is handed to the fragment.
 */
package app.reason3

import analytics.EventHandler
import app.booking.storage.StepResult
import app.booking2.BookingFlowCallbacks
import app.logging2.LocalLogger
import garage.selection.SelectionPresenter
import reason.BlankReasonChecker
import app.reason2.ReasonStorage as ReasonDataSource

object ReasonFeatureFactory {
    fun create(
        tracker: EventHandler?,
        storage: StepResult,
        navigation: BookingFlowCallbacks?
    ): ReasonFragment {
        // Throws IllegalStateException unless the given storage also implements
        // MutableReasonStorage.
        val mutableStorage = storage as? MutableReasonStorage
            ?: error("Attempt to cast an incompatible storage")
        val dataSource = ReasonDataSource(mutableStorage)
        val logger = LocalLogger(dataSource)
        val checker = BlankReasonChecker()
        val viewModel = SelectionPresenter(logger, navigation, checker)
        return ReasonFragment.create(viewModel, tracker)
    }
}
