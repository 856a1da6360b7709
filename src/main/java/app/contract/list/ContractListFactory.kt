/*
 * Assembles a contract list screen by hand. A repository built from the local store and an
 * optional remote source feeds the view model. The view model's data becomes view data through a
 * list mapper that delegates each card to a context-backed card mapper. The finished view model
 * goes into the fragment together with the tracker and the navigation bar state.
 */
package app.contract.list

import android.content.Context
import analytics.EventHandler
import app.contract5.ContractResultRouter
import contract.list.CommonContractListDataSource
import app.contract.list2.ContractCardViewDataMapper
import app.contract.list2.ContractListContext
import app.contract.list2.ContractListViewDataMapper
import app.contract.list2.ContractNavigationBarState
import contract.local.ContractRepository
import app.contractlist.ContractListViewModel
import app.contracts.repository.ContractListRepositoryImpl
import app.ui.contract.ContractListFragment

/**
 * Factory - Creates a view which presents a list of contracts
 * */
object ContractListFactory {
    /**
     * Builds a fresh object graph on each call, so no repository, mapper or view model is shared
     * between fragments created here.
     */
    fun createContractList(
        context: Context,
        contractListContext: ContractListContext,
        local: ContractRepository,
        remote: CommonContractListDataSource?,
        navigationBarConfigurator: ContractNavigationBarState,
        navigation: ContractResultRouter,
        tracker: EventHandler,
    ): ContractListFragment {
        // remote may be null and is passed on to the repository as it is.
        val contractListRepositoryImpl = ContractListRepositoryImpl(
            local = local,
            remote = remote,
        )
        val cardViewDataMapper = ContractCardViewDataMapper(
            context = context,
        )
        val contractListViewDataMapper = ContractListViewDataMapper(
            contractCardViewDataMapper = cardViewDataMapper,
        )
        val viewModel = ContractListViewModel(
            contractListContext = contractListContext,
            navigation = navigation,
            repository = contractListRepositoryImpl,
            mapper = contractListViewDataMapper,
        )
        return ContractListFragment.create(
            viewModel = viewModel,
            tracker = tracker,
            navigationBarConfigurator = navigationBarConfigurator,
        )
    }
}
