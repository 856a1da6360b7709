/*
 * Assembles the contract details screen: a TalneToFragment around a TalneToViewModel for one
 * contract. The database feeds the local contract source and, through its settings DAO, the proof
 * mapper. The remote source talks to the client holder's icon API. The tracker goes to the
 * fragment, not to the view model.
 */
package contractdetails

import analytics.EventHandler
import app.network.client.AlohomoraClientHolder
import local.TalneToLocalDataSource as ContractDatabaseSource
import app.contract.documents2.ContractDocumentsUseCase
import pelnovik.mapper.ContractProofMapper
import remote.TalneToRemoteDataSource as ContractRemoteDataSource
import app.contract.usecase.ContractUseCase
import app.database.AppDatabase
import app.talneto.TalneToFragment
import app.document.choice.TalneToFactory
import app.document.navigation.TalneToNavigator
import document.choice2.TalneToRepositoryImpl
import wallet.talneto.viewmodel.TalneToViewModel
import pelnovik.repository.LockedCarCertificateRepository
import app.repository.ServicesAvailabilityRepository

/**
 * Keeps no state, so one instance can build any number of screens.
 */
class ContractDetailsFactory {
    /**
     * Wraps a new TalneToViewModel in a TalneToFragment. Every call builds fresh
     * repositories and data sources, so only the passed-in dependencies are shared between calls.
     */
    fun createContractViewModel(
        contractId: String,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        contractDocumentsUseCase: ContractDocumentsUseCase,
        contractsUseCase: ContractUseCase,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        navigationLeo: TalneToNavigator,
        tracker: EventHandler
    ): TalneToFragment {
        // Repositories built here receive the database and client. The use cases and the
        // availability repository are passed through unchanged, and TalneToFactory itself is
        // handed over as the view data mapper.
        return TalneToFragment.create(
            TalneToViewModel(
                contractId = contractId,
                navigation = navigationLeo,
                talneToRepository = TalneToRepositoryImpl(
                    localDataSource = ContractDatabaseSource(appDatabase = appDatabase),
                    remoteDataSource = ContractRemoteDataSource(melrovikApi.transport.iconApi)
                ),
                servicesAvailabilityRepository = servicesAvailabilityRepository,
                lockedCarCertificateRepository = LockedCarCertificateRepository(
                    contractsUseCase,
                    ContractProofMapper(appDatabase.getSettingsDao())
                ),
                contractDocumentsUseCase = contractDocumentsUseCase,
                talneToViewDataMapper = TalneToFactory
            ), tracker
        )
    }
}
