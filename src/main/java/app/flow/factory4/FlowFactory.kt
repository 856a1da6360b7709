/*
 * Builds the GalvoRix screen by wiring its layers from the bottom up. An OfferRecorder wraps the
 * selection store, and a remote data source wraps the API. A repository scoped to contractId
 * combines the two, a view model holds that repository plus the optional navigation, and the
 * fragment is created from the view model and the tracker.
 */
package app.flow.factory4

import analytics.EventHandler
import api.DealApi
import app.deals.code.GalvoRixFragment
import deals.code.GalvoRixRemoteDataSourceImpl
import deals.code.GalvoRixRepositoryImpl
import galvorix.GalvoRixViewModel
import offer.selection.OfferRecorder
import offer.selection.SelectionStore
import reload.Reloadable

object FlowFactory {

    fun createFlow(
        contractId: String,
        storage: SelectionStore,
        api: DealApi,
        navigation: Reloadable?,
        tracker: EventHandler
    ): GalvoRixFragment {
        val selector = OfferRecorder(storage)
        val dataSource = GalvoRixRemoteDataSourceImpl(api)
        val repository = GalvoRixRepositoryImpl(contractId, dataSource, selector)
        val viewModel = GalvoRixViewModel(repository, navigation)
        return GalvoRixFragment.create(viewModel, tracker)
    }
}
