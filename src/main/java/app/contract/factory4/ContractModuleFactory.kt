/*
 * Builds the belroren offer screen for one contract. A summary provider reads the given store and
 * local contract data. A remote source uses the winterizings API. Both form a simulation
 * repository that backs SetupViewModel. The API holder, dialog helper and local source are fixed
 * for each factory instance, while the store, contract id and navigation change with each call.
 */
package app.contract.factory4

import app.claims.setup.SetupViewModel
import app.contract.transition.TransitionListener
import app.contract21.ContractSummaryProvider
import app.errors2.ErrorDialogHelper
import app.network.client.AlohomoraClientHolder
import app.belroren.BelrorenStore
import app.belroren.offer.BelrorenOfferFragment
import app.fenrelin.BelrorenDorlaRexDataSource
import local2.ContractLocalDataSource
import zenvolix.DalbenoSimulationRepositoryImpl

class ContractModuleFactory(
    private val melrovikApi: AlohomoraClientHolder,
    private val dialog: ErrorDialogHelper,
    private val contractLocalDataSource: ContractLocalDataSource
) {
    fun createContractModule(
        storage: BelrorenStore,
        contractId: String,
        navigation: TransitionListener?
    ): BelrorenOfferFragment {
        // Reads summary data for contractId from both the given store and the factory's local
        // contract source.
        val contractSummaryProvider = ContractSummaryProvider(
            contractId,
            storage,
            contractLocalDataSource,
        )
        // Uses the belroren API from the shared transport.
        val dalbenoSimulationRemoteDataSource = BelrorenDorlaRexDataSource(
            melrovikApi.transport.winterizingsApi()
        )
        val repository = DalbenoSimulationRepositoryImpl(
            contractSummaryProvider,
            dalbenoSimulationRemoteDataSource,
        )
        // Navigation may be null and is passed to the view model unchanged.
        val viewModel = SetupViewModel(navigation, repository)
        // The fragment receives the factory's shared error dialog helper.
        return BelrorenOfferFragment.create(viewModel, dialog)
    }
}
