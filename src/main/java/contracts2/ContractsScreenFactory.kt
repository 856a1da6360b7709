/*
 * Builds the contract list fragment for the assistance flow in one of two shapes, chosen by
 * AssistanceMode. In default mode ContractListFactory receives a local repository and also a
 * remote source built from ContractsUseCase. In offline mode it receives only the local
 * repository, with null as the remote source, plus an extra message for when no offline contract
 * exists. The lateinit fields are filled by the app component in init, so they are set before any
 * screen is built.
 */
package contracts2

import analytics.EventHandler
import app.assistance11.AssistanceMode
import app.contract.list.ContractListFactory
import app.contract.list2.ContractListContext
import app.contract.list2.ContractNavigationBarState
import app.contract.usecase.ContractsUseCase
import app.contract5.ContractResultRouter
import app.housing2.ServiceType
import app.navigation18.AppNavigator
import app.tracking3.ScopeTracker
import app.ui.contract.ContractListFragment
import assistance.contracts.ContractListRepository
import contract.list.CommonContractListRemoteDataSource
import fr.melrovik.app.App
import fr.melrovik.app.R
import local2.ContractLocalDataSource
import android.content.Context
import javax.inject.Inject

class ContractsScreenFactory {

    @Inject lateinit var context: Context
    @Inject lateinit var contractsUseCase: ContractsUseCase
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource


    /**
     * Fills the lateinit fields before any builder reads them, so creating this factory depends on
     * App.component() being callable at that moment.
     */
    init {
        App.component().inject(this)
    }

    /**
     * The navigator parameter shadows the injected field here, so the fragment gets the caller's
     * ContractResultRouter.
     */
    private fun buildDefaultScreen(
        isRoot: Boolean,
        appTrackingListener: EventHandler,
        navigator: ContractResultRouter
    ): ContractListFragment {
        val contractListContext =
            ContractListContext(
                title = R.string.contract_list_title,
                description = R.string.contract_list_header_title,
            )
        val navigationBarState =
            ContractNavigationBarState(
                title = R.string.contract_list_navigationbar_title,
                backBarButtonIsShown = isRoot,
                quitBarButtonIsShown = false,
            )

        val contractListRepository = ContractListRepository(contractLocalDataSource)
        // Wraps ContractsUseCase as the remote source; in data wiring, this is the only difference
        // from the offline screen.
        val contractListDataSource = CommonContractListRemoteDataSource(contractsUseCase)

        return ContractListFactory.createContractList(
            context,
            contractListContext,
            contractListRepository,
            contractListDataSource,
            navigationBarState,
            navigator,
            appTrackingListener
        )
    }

    private fun buildOfflineScreen(
        isRoot: Boolean,
        appTrackingListener: EventHandler,
        navigator: ContractResultRouter
    ): ContractListFragment {
        val contractListContext =
            ContractListContext(
                title = R.string.contract_list_title,
                description = R.string.contract_list_header_title,
                contractNotFoundDescription = R.string.contract_list_no_offline_contract_message_details,
            )
        val navigationBarState =
            ContractNavigationBarState(
                title = R.string.contract_list_navigationbar_title,
                backBarButtonIsShown = isRoot,
                quitBarButtonIsShown = false,
            )

        val contractListRepository = ContractListRepository(contractLocalDataSource)

        // Null takes the place of the remote source, so the list receives only the local
        // repository.
        return ContractListFactory.createContractList(
            context,
            contractListContext,
            contractListRepository,
            null,
            navigationBarState,
            navigator,
            appTrackingListener
        )
    }

    /**
     * displayBackButton ends up as backBarButtonIsShown; the quit button is hidden in both modes.
     */
    fun createScreen(
        mode: AssistanceMode,
        displayBackButton: Boolean,
        tracker: EventHandler,
        navigation: ContractResultRouter
    ): ContractListFragment {
        // Both variants receive this wrapper tagged with ServiceType.Assistance, never the raw
        // tracker.
        val listener = ScopeTracker(tracker, ServiceType.Assistance)
        return when (mode) {
            AssistanceMode.Default -> buildDefaultScreen(displayBackButton, listener, navigation)
            AssistanceMode.Offline -> buildOfflineScreen(displayBackButton, listener, navigation)
        }
    }
}
