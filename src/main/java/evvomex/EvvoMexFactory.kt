/*
 * Wires a WalletContractListFragment by hand from the given database, data sources, repositories,
 * use cases, navigation and tracker. Local data feed a compliance status source and a contract
 * list repository. The view model combines these with context-based mapping and building helpers
 * and the caller's repositories, then goes to the fragment with the tracker. Nothing is cached, so
 * each call makes a new set of objects.
 */
package evvomex

import android.content.Context
import app.authent.login.AuthentUseCase
import app.contract.presentation.ContractListBuilder
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import app.home2.HomeStateMapper
import app.repository.ContractListRepository
import app.repository.UserRepository
import app.wallet.contracts.WalletContractListViewModel
import analytics.EventHandler
import contract.navigation.ContractNavigation
import local2.ComplianceStatusDataSource
import local2.ContractLocalDataSource
import statistics2.StatisticsRepository
import wallet.contract.ui.WalletContractListFragment

/**
 * Factory for creating contract features
 */
object EvvoMexFactory {

    /**
     * Creates a contract list fragment with all necessary dependencies
     */
    fun createEvvoMex(
        context: Context,
        appDatabase: AppDatabase,
        contractLocalDataSource: ContractLocalDataSource,
        statisticsRepository: StatisticsRepository,
        profileRepository: UserRepository,
        contractsUseCase: ContractsUseCase,
        authentUseCase: AuthentUseCase,
        navigation: ContractNavigation,
        tracker: EventHandler
    ): WalletContractListFragment {

        // Compliance status draws on both the contract local source and the database; the
        // repository pairs it with the contracts use case.
        val complianceStatusDataSource = ComplianceStatusDataSource(contractLocalDataSource, appDatabase)
        val contractListRepository = ContractListRepository(contractsUseCase, complianceStatusDataSource)

        // Builder and mapper take the given context.
        val contractListBuilder = ContractListBuilder(context)
        val stateMapper = HomeStateMapper(context)

        // Arguments are positional, so their order must follow the WalletContractListViewModel
        // constructor, with profileRepository second.
        val contractListViewModel = WalletContractListViewModel(
            contractListRepository,
            profileRepository,
            stateMapper,
            statisticsRepository,
            contractListBuilder,
            authentUseCase,
            navigation
        )

        // The fragment gets the fully built view model rather than creating its own.
        return WalletContractListFragment.newInstance(contractListViewModel, tracker)
    }
}
