/*
 * Builds the contract list fragment by wiring local and remote contract sources, a navigation bar
 * state, a tracker and a navigator, then handing them to ContractListFactory. The StepResult given
 * to the constructor must be a ContractStorage2 by the time create() runs, or no screen is built.
 */
package app.contracts.screen

import analytics.EventHandler
import android.content.Context
import app.booking.storage.StepResult
import app.booking2.BookingFlowCallbacks
import contract.list.CommonContractListRemoteDataSource
import app.contract.list.ContractListFactory
import app.contract.list2.ContractListContext
import app.contract.list2.ContractNavigationBarState
import app.contract.list3.ContractListRepository
import app.contract.usecase.ContractsUseCase
import app.contract24.ContractRepository
import app.contracts3.ContractListNavigator
import app.contracts3.ContractStorage2
import app.housing2.ServiceType
import app.tracking3.ScopeTracker
import app.ui.contract.ContractListFragment
import fr.melrovik.app.R
import local2.ContractLocalDataSource

class ContractsScreenFactory(
    private val context: Context,
    private val storage: StepResult,
    private val contractsUseCase: ContractsUseCase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val tracker: EventHandler,
    private val navigation: BookingFlowCallbacks
) {

    /**
     * Each call builds a new fragment and new collaborators. Inside this body the local tracker
     * shadows the injected EventHandler, which is wrapped in a ScopeTracker for
     * ServiceType.Appointment.
     */
    fun create() :ContractListFragment {
        // The check runs on every call rather than at construction, so a wrong StepResult only
        // fails here; after it, storage is smart-cast to ContractStorage2 for the rest of the
        // method.
        if (storage !is ContractStorage2) throw IllegalStateException("Incompatible storage ")
        // Screen context
        val contractListContext = ContractListContext(
            title = R.string.contract_list_title
        )

        // Create data source and repository
        val localDataSource = contractLocalDataSource
        // This same repository instance is the list's local source and, wrapped at the navigation
        // step, the basis of the navigator.
        val repository = ContractListRepository(localDataSource, storage)
        // Remote results come from contractsUseCase, while stored data goes through the repository
        // above; the list receives both as separate sources.
        val remoteSource = CommonContractListRemoteDataSource(contractsUseCase)

        // Navigation bar title
        val navigationBarState = ContractNavigationBarState(
            title = R.string.navigation_title_select_contract,
            backBarButtonIsShown = true,
            quitBarButtonIsShown = false,
        )

        // Tracking
        val tracker = ScopeTracker(
            context = ServiceType.Appointment,
            tracker = tracker
        )

        // Navigation
        val contractRepository = ContractRepository(repository)
        // Navigation is bound to the BookingFlowCallbacks passed to this factory, so every
        // fragment it creates reports to that same flow.
        val navigator = ContractListNavigator(navigation, contractRepository)

        // Build the contract list screen
        return ContractListFactory.createContractList(
            context = context,
            contractListContext = contractListContext,
            local = repository,
            remote = remoteSource,
            navigationBarConfigurator = navigationBarState,
            navigation = navigator,
            tracker = tracker
        )
    }
}
