/*
 * Builds the claim list screen in three layers, each wrapping the one before: a
 * ClaimListRepository over the local, remote and contract sources, then a ClaimListViewModel over
 * that repository, then a GSClaimListFragment over the view model. Every call creates new
 * repository and view model instances. Only the arguments passed in are shared with other screens.
 */
package app.claims.factory2

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.claim.remote.ClaimRemoteDataSource
import app.claim.viewdata.ClaimListContext
import app.claim.viewdata.ClaimNavigationBarData
import app.claimlist.ClaimListViewModel
import app.claims.data.ClaimRepository
import app.claims.list2.GSClaimListFragment
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import claims.callbacks.ClaimEventListener
import claims.repository.ClaimListRepository
import local2.ContractLocalDataSource

object ClaimsScreenFactory {

    /**
     * The claim list to pick a claim from: the stored claims paired with their contracts, fetched
     * again from the server when the screen opens. Its actions go to listener.
     */
    fun createFragment(
        context: Context,
        appDatabase: AppDatabase,
        listener: ClaimEventListener,
        contractLocalDataSource: ContractLocalDataSource,
        contractsUseCase: ContractsUseCase,
        claimRemoteDataSource: ClaimRemoteDataSource,
        tracker: EventHandler
    ): Fragment {
        // ClaimRepository over appDatabase is the local side of the claims. The same
        // contractLocalDataSource also goes to the view model, so both layers read one contract
        // source.
        val claimListRepository = ClaimListRepository(
            claimLocalDataSource = ClaimRepository(appDatabase),
            claimRemoteDataSource = claimRemoteDataSource,
            contractLocalDataSource = contractLocalDataSource,
            contractsUseCase = contractsUseCase,
        )

        // The listener becomes the view model's navigation, so the list's actions reach it through
        // the view model.
        val viewModel = ClaimListViewModel(
            context = context,
            claimListContext = ClaimListContext(),
            navigation = listener,
            claimListRepository = claimListRepository,
            contractLocalDataSource = contractLocalDataSource
        )

        // The tracker goes only to the fragment, and ClaimNavigationBarData is built with its
        // defaults.
        return GSClaimListFragment.newInstance(viewModel, tracker, ClaimNavigationBarData())
    }
}
