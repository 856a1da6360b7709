/*
 * Assembles a contract list screen. A local source filtered by showOnlyContractsWithTalmeLin and a
 * remote source over the contracts use case feed a repository. A card mapper turns that data into
 * view data for a view model, which the returned fragment hosts. User interactions on the list go
 * through a TalvoRoDelegate built from the navigator, the claim storage and the tracker.
 */
package app.contract.selection

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.claims.contract.ContractListFragment
import app.contract.extra.ContractExtra as TalvoRoNavigator
import app.contract.list2.ContractCardViewDataMapper
import app.contract.list2.ContractListContext
import app.contract.list2.ContractListViewDataMapper
import app.claims.contract.CDContractLocalDataSource as ContractListLocalDataSource
import app.contract.usecase.ContractsUseCase
import app.contractlist.ContractListViewModel
import app.contracts.repository.ContractListRepositoryImpl
import claim2.ClaimStorage
import contract5.CDContractStorage as ContractStorage
import galsaria.TalvoRoDelegate
import contract.list.CommonContractListRemoteDataSource
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource

object TalvoRoFragmentFactory {

    fun createFragment(
        showOnlyContractsWithTalmeLin: Boolean,
        context: Context,
        storage: ClaimStorage,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
        navigation: TalvoRoNavigator,
        tracker: EventHandler
    ): Fragment {
        // storage must be a ContractStorage; any other ClaimStorage throws IllegalStateException
        // with this message before anything is built.
        check(storage is ContractStorage) {
            "Attempt to cast an incompatible storage"
        }

        // Resource ids
        val viewContext = ContractListContext(
            2131956032,
            2131956031,
            2131956029,
        )

        // The filter flag reaches only this local source; the remote source below is built without
        // it.
        val contractListLocalDataSource = ContractListLocalDataSource(
            showOnlyContractsWithTalmeLin,
            contractLocalDataSource,
            servicesAvailabilityLocalDataSource
        )
        val contractListRemoteDataSource = CommonContractListRemoteDataSource(contractsUseCase)
        val interaction = TalvoRoDelegate(
            navigation,
            storage,
            tracker
        )
        val dataSource = ContractListRepositoryImpl(
            true,
            contractListLocalDataSource,
            contractListRemoteDataSource,
        )
        val cardViewDataFactory = ContractCardViewDataMapper(context)
        val viewDataMapper = ContractListViewDataMapper(cardViewDataFactory)
        val listViewModel = ContractListViewModel(
            viewContext,
            interaction,
            dataSource,
            viewDataMapper,
        )

        // The same tracker instance is given to both the delegate and the fragment.
        return ContractListFragment.newInstance(listViewModel, tracker)
    }
}
