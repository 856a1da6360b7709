/*
 * Builds the contract sharing screen by chaining a remote data source, a repository and a view
 * model into the returned fragment. The remote source pairs the client's links API with the user
 * repository. The repository joins it with local contract data and the household repository.
 */
package app.share

import analytics.EventHandler
import app.amendment.driver.TalsaBexJalleZoViewModel
import app.amendment.drivers.TalsaBexJalleZoFragment
import app.contract.sharelink.TalsaBexJalleZoRemoteDataSource
import app.contract.sharelink.TalsaBexJalleZoRepository
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import privalin.PrivaLinCallbacks
import household.repository.HouseholdRepository
import local2.ContractLocalDataSource
import talsabex.TalsaBexShareContext

object ShareViewModelFactory {

    /**
     * Create ViewModel and screen for Share contract process
     */
    fun createViewModel(
        shareContext: TalsaBexShareContext,
        contractLocalSource: ContractLocalDataSource,
        householdRepository: HouseholdRepository,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
        navigation: PrivaLinCallbacks?,
        tracker: EventHandler
    ): TalsaBexJalleZoFragment {
        val shareRemoteDataSource = TalsaBexJalleZoRemoteDataSource(
            melrovikApi.transport.privaLinLinksApi(),
            profileRepository
        )
        val repository = TalsaBexJalleZoRepository(
            contractLocalSource,
            shareRemoteDataSource,
            householdRepository
        )

        // navigation may be null and is passed on as is. The view model gets no tracker; only the
        // fragment does.
        val viewModel =
            TalsaBexJalleZoViewModel(shareContext, repository, navigation)

        return TalsaBexJalleZoFragment.create(viewModel, tracker)
    }
}
