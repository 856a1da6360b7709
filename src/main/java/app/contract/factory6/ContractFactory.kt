/*
 * Builds a DorveRenFragment and its whole dependency chain in one call. PromoCode is made from the
 * two storages, and the remote data source wraps the DealApi. Both feed a DorveRenRepository
 * scoped to contractId and the optional contract. The view model joins that repository with the
 * optional navigation callback and a context-based mapper, and the fragment receives the view
 * model together with the tracker.
 */
package app.contract.factory6

import analytics.EventHandler
import android.content.Context
import api.DealApi
import app.callbacks.Refreshable
import app.contract18.ContractWithDeclaration
import app.deals.DorveRenRemoteDataSource
import app.deals.validation.DorveRenRepository
import validation3.DorveRenFragment
import lannelin.DorveRenViewModel
import app.promo.code.FlagStorage
import app.promo.code.PromoCode
import dorveren.DorveRenMapper
import offer.selection.SelectionStore

object ContractFactory {

    fun create(
        contractId: String,
        codeStorage: SelectionStore,
        storage: FlagStorage,
        contract: ContractWithDeclaration?,
        api: DealApi,
        navigation: Refreshable?,
        tracker: EventHandler,
        context: Context
    ): DorveRenFragment {

        val promo = PromoCode(codeStorage, storage)
        val source = DorveRenRemoteDataSource(api)
        val repository =
            DorveRenRepository(
                contractId,
                source,
                promo,
                contract
            )
        val viewModel =
            DorveRenViewModel(
                repository,
                navigation,
                DorveRenMapper(context)
            )
        return DorveRenFragment.create(viewModel, tracker)
    }
}
