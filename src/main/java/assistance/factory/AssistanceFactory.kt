/*
 * Builds the warranties details fragment for one contract. A repository is made from the contract
 * local data source, a remote source over the API and a local source over the app database. That
 * repository and the other passed-in collaborators go into params, the params build a view model,
 * and the view model goes to the fragment's factory. Each call makes a new repository, data
 * sources and view model; only the injected dependencies are shared between calls.
 */
package assistance.factory

import analytics.EventHandler
import api.ContractsApi
import app.contract.documents2.ContractDocumentsUseCase
import app.database.AppDatabase
import app.repository.ServicesAvailabilityRepository
import app.warranty.WarrantiesDetailsFragment
import viewmodel.WarrantiesDetailsViewModel
import assistance.navigation.AssistanceNavigation
import warranties.WarrantiesDetailsLocalDataSource
import warranties.WarrantiesDetailsRemoteDataSource
import warranties.WarrantiesDetailsRepository
import warrantiesdetails.params.WarrantiesDetailsParams
import local2.ContractLocalDataSource

object AssistanceFactory {

    fun createAssistance(
        contractId: String,
        api: ContractsApi,
        appDatabase: AppDatabase,
        navigation: AssistanceNavigation,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        contractDocumentsUseCase: ContractDocumentsUseCase,
        tracker: EventHandler,
    ): WarrantiesDetailsFragment {
        val warrantiesDetailsRepository = WarrantiesDetailsRepository(
            contractLocalDataSource = contractLocalDataSource,
            remote = WarrantiesDetailsRemoteDataSource(api),
            local = WarrantiesDetailsLocalDataSource(appDatabase)
        )
        val warrantiesDetailsParams = WarrantiesDetailsParams(
            contractId = contractId,
            repository = warrantiesDetailsRepository,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            contractDocumentsUseCase = contractDocumentsUseCase,
            navigation = navigation
        )
        // The tracker goes straight to the fragment rather than through the params, so the view
        // model never receives it.
        return WarrantiesDetailsFragment.newInstance(WarrantiesDetailsViewModel(warrantiesDetailsParams), tracker)
    }

}
