/*
 * Builds the disaster quote screen by chaining its dependencies. The status and mapper feed a
 * view-data repository, a local value store wraps that repository, and the view model reads the
 * store along with navigation, selection and the optional summary provider.
 */
package calvarel

import androidx.fragment.app.Fragment
import app.quote.disasters.DisasterSummaryProvider
import app.viewdata.ViewDataRepository
import app.storage3.LocalValueStore
import app.disaster8.DisasterQuoteFragment
import disaster.DisasterStatus
import disaster.selection.DisasterSelector
import disaster.viewmodel.DisasterViewModel
import analytics.EventHandler
import callalio.CallaLioMapper
import search2.SearchNavigator

object VelreNoFactory {

    fun createScreen(
        storage: DisasterStatus,
        navigation: SearchNavigator?,
        validator: DisasterSelector,
        exclusionResolver: DisasterSummaryProvider?,
        viewDataMapper: CallaLioMapper,
        tracker: EventHandler?,
    ) : Fragment {
        val dataRepository = ViewDataRepository(storage, viewDataMapper)
        val dataStorage = LocalValueStore(dataRepository)
        val viewModel =
            DisasterViewModel(navigation, dataStorage, validator, exclusionResolver)
        // The tracker may be null and is passed to the fragment unchanged.
        return DisasterQuoteFragment.create(viewModel, tracker)
    }
}
