/*
 * Assembles the e-report contract list screen and returns the fragment built by
 * ContractListFactory. Its parts are a filtered local source, a remote source backed by the
 * contracts use case, a navigation bar and a scoped tracker.
 */
package app.ereport.contractlist

import android.content.Context
import app.contract.list.ContractListFactory
import contract.list.CommonContractListRemoteDataSource
import app.contract.list2.ContractListContext
import app.contract.list2.ContractNavigationBarState
import app.contract.usecase.ContractsUseCase
import app.contract5.ContractResultRouter
import app.housing2.ServiceType
import app.tracking3.ScopeTracker
import app.ui.contract.ContractListFragment
import analytics.EventHandler
import fr.melrovik.app.R
import local2.ContractLocalDataSource

object EReportContractListProvider {

    @Suppress("LongParameterList")
    fun createScreen(
        context: Context,
        contractLocalDataSource: ContractLocalDataSource,
        contractsUseCase: ContractsUseCase,
        navigation: ContractResultRouter,
        tracker: EventHandler,
    ): ContractListFragment {
        val contractListContext = ContractListContext(
            title = R.string.ereport_title,
        )
        // The local side is ContractListDataSource, so only non-mobile contracts already in effect
        // are listed.
        val eReportContractsRepository = ContractListDataSource(
            contractLocalDataSource = contractLocalDataSource,
        )
        val remote = CommonContractListRemoteDataSource(
            contractsUseCase = contractsUseCase,
        )
        // The bar uses a different string resource than the list title and shows both the back and
        // the quit buttons.
        val contractNavigationBarState = ContractNavigationBarState(
            title = R.string.payment_list_title,
            backBarButtonIsShown = true,
            quitBarButtonIsShown = true,
        )
        // Events go through a ScopeTracker tagged with ServiceType.EReportGood rather than through
        // the raw tracker.
        val tracked = ScopeTracker(
            tracker,
            ServiceType.EReportGood,
        )
        return ContractListFactory.createContractList(
            context = context,
            contractListContext = contractListContext,
            local = eReportContractsRepository,
            remote = remote,
            navigationBarConfigurator = contractNavigationBarState,
            navigation = navigation,
            tracker = tracked,
        )
    }
}
