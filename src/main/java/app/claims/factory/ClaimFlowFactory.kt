/*
 * Builds the claim list screen and returns it as a ready ClaimListFragment. It takes the contract
 * and claim storages out of the booking storage by flow step and joins them in a
 * ClaimContractSync. A synchronizer wraps that together with the claim local data source. A
 * separate list repository is built from the local and remote claim sources and the contract
 * sources. Both the synchronizer and the list repository go into the view model, which the
 * fragment receives together with a claims-scoped tracker.
 */
package app.claims.factory

import android.content.Context
import app.booking.storage.BookingStorage
import app.booking2.BookingFlowCallbacks
import app.claim.remote.ClaimRemoteDataSource
import app.claim.sync.ClaimSynchronizerImpl
import app.claim.viewdata.ClaimListContext
import app.claim.viewdata.ClaimNavigationBarData
import app.claims.data.ClaimRepository
import app.claims3.ClaimContractSync
import app.claims4.ClaimListViewModel
import app.claims5.ClaimListFragment
import app.contract.usecase.ContractsUseCase
import app.contracts3.ContractStorage
import app.housing2.ServiceRequestType
import app.tracking3.ContextTracker
import analytics.EventHandler
import appointment3.FlowStep
import claims.repository.ClaimListRepository
import claim2.ClaimStorage
import local2.ContractLocalDataSource
import fr.melrovik.app.R

class ClaimFlowFactory {

    fun create(
        navigation: BookingFlowCallbacks?,
        repository: BookingStorage,
        contractLocalDataSource: ContractLocalDataSource,
        contractsUseCase: ContractsUseCase,
        claimLocalDataSource: ClaimRepository,
        claimRemoteDataSource: ClaimRemoteDataSource,
        tracker: EventHandler,
        context: Context
    ): ClaimListFragment {
        // Each step must hold a storage of the expected type; a missing or differently typed
        // storage throws IllegalStateException before any other object is built.
        val contractStorage = repository.resolveStep(FlowStep.DeclarationStep) as? ContractStorage
            ?: throw IllegalStateException("Incompatible storage")
        val claimStorage    = repository.resolveStep(FlowStep.ClaimStep)       as? ClaimStorage
            ?: throw IllegalStateException("Incompatible storage")

        // Combines the claim and contract storages into one object, which the synchronizer below
        // takes as its baClaimLocalDataSource.
        val claimContractSync = ClaimContractSync(
            claimStorage = claimStorage,
            contractStorage = contractStorage
        )

        val claimSynchronizer = ClaimSynchronizerImpl(
            claimLocalDataSource = claimLocalDataSource,
            baClaimLocalDataSource = claimContractSync
        )

        val claimListRepository = ClaimListRepository(
            claimLocalDataSource = claimLocalDataSource,
            claimRemoteDataSource = claimRemoteDataSource,
            contractLocalDataSource = contractLocalDataSource,
            contractsUseCase = contractsUseCase,
        )

        // The view model gets the synchronizer as baClaimListRepository alongside the plain list
        // repository; navigation is nullable and passed through as given.
        val claimListViewModel = ClaimListViewModel(
            context = context,
            claimListContext = ClaimListContext(
                title = R.string.claim_title),
            navigation = navigation,
            baClaimListRepository = claimSynchronizer,
            claimListRepository = claimListRepository
        )

        // Pairs the event handler with ServiceRequestType.Claims for this screen's tracking.
        val contextTracker = ContextTracker(
            tracker,
            ServiceRequestType.Claims
        )

        return ClaimListFragment.newInstance(claimListViewModel, contextTracker, ClaimNavigationBarData(isNavigationBarHidden = true))
    }

}
