/*
 * Builds the drivers list screen of a contract by hand, without injection. A DriversListModule
 * provides the remote and local data sources, and a repository combines them with the contract's
 * local data source. A view model over that repository and the services availability sources is
 * then handed to the fragment with the tracker. Each call creates a new module, repository, view
 * model and fragment.
 */
package app.driverslist

import analytics.EventHandler
import app.database.AppDatabase
import app.driver2.DriversListFragment
import app.drivers.DriversListMapper
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.wallet.driverslist.DriversListViewModel
import app.wallet.driverslist.ProfileListener
import data.contract.drivers.ContractDriversRepository
import local2.ContractLocalDataSource

object DriversListFactory {

    /** The drivers list of the contract: its drivers stored locally, refreshed from the api. */
    fun create(
        contractId: String,
        appDatabase: AppDatabase,
        listener: ProfileListener,
        contractLocalDataSource: ContractLocalDataSource,
        userRepository: UserRepository,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        apiHolder: AlohomoraClientHolder,
        tracker: EventHandler,
    ): DriversListFragment {
        val module = DriversListModule()
        // The local source wraps a ContractDriversRepository built from the user repository and
        // the database on each call.
        val repository = DriversListRepositoryImpl(
            module.provideRemoteDataSource(apiHolder),
            module.provideLocalDataSource(ContractDriversRepository(userRepository, appDatabase)),
            contractLocalDataSource,
        )
        // The listener becomes the view model's navigation; DriversListMapper is an object, so it
        // is passed as is.
        val viewModel = DriversListViewModel(
            contractId = contractId,
            repository = repository,
            servicesRepository = servicesAvailabilityRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = listener,
            driverListViewDataMapper = DriversListMapper,
        )
        // The tracker goes to the fragment, not to the view model.
        return DriversListFragment.newInstance(viewModel, tracker)
    }
}
