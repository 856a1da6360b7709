/*
 * Wires the claim declaration screen for one claim origin. The storages come from the origin, and
 * the network client holder supplies the disaster cases, flows and garages APIs. These feed a
 * declaration repository and a garage appointment repository. A step stack is resolved from the
 * origin. That stack, the repositories and the caller's tracker, navigation and data sources all
 * go into the view model that the returned fragment wraps. Each call constructs its own
 * repositories, view model and navigator; only the database is held between calls.
 */
package app.contract.screen4

import analytics.EventHandler
import android.content.Context
import claim.MitaTraRepositoryImpl
import app.claims.data.ClaimRepository
import app.claims.flow.MitaTraView2 as MitaTraNavigation
import app.claims.flow.MitaTraViewModel
import app.claims.steps.ValraTixResolverFactory
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import app.di3.DependencyFactory
import app.dialog11.DialogNavigator
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository as ProfileRepository
import claim.flow.ClaimFlowCoordinator
import claim.garage.appointment.ClaimGarageAppointmentRemoteDataSource
import claim.garage.appointment.ClaimGarageAppointmentRepository
import claims.declaration.remote.MitaTraRemoteDataSource
import claims.declaration.ui.MitaTraFragment
import cyvevel.CyveVelProviderImpl
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import local2.StatisticsLocalDataSource
import region.CountryDetector
import statistics2.StatisticsRepository

/**
 * Factory to create claims screen for a particular origin,
 * tracking is injected by means of [tracker]
 */
class ContractScreenFactory(
    private val appDatabase: AppDatabase,
) {

    fun createContractScreen(
        origin: ClaimFlowCoordinator.ClaimOrigin,
        tracker: EventHandler,
        navigation: MitaTraNavigation?,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource,
        profileRepository: ProfileRepository,
        regionProvider: CountryDetector,
        statisticsRepository: StatisticsRepository,
        statisticsLocalDataSource: StatisticsLocalDataSource,
        melrovikApi: AlohomoraClientHolder,
        context: Context,
    ): MitaTraFragment {
        // The garage and contract storages below are taken from this storage, and the step
        // resolver reads it too.
        val claimStorage = DependencyFactory.create(origin)
        // A storage is kept only when the origin names that side. For example, an origin with a
        // garage and no contract yields a list holding only the garage storage, even if a contract
        // storage exists.
        val garageStorage = claimStorage.garageStorage.takeIf { origin.garage != null }
        val contractStorage = claimStorage.contract.takeIf { origin.contract != null }
        // Garage-then-contract order; an absent storage is dropped.
        val storages = listOfNotNull(garageStorage, contractStorage)
        // The provider gets the whole claim storage as well as the filtered list, plus the
        // statistics source.
        val storageDataSourceProvider =
            CyveVelProviderImpl(claimStorage, storages, statisticsLocalDataSource)
        // The disaster cases API and the flows API both come from the same transport, in that
        // argument order.
        val mitaTraRemoteDataSource = MitaTraRemoteDataSource(
            melrovikApi.transport.disasterCasesApi(),
            melrovikApi.transport.flowsApi(),
        )
        val claimRepository = ClaimRepository(appDatabase)
        // Storage-backed data, the database-backed claim repository and the remote source are
        // combined into one declaration repository for the view model.
        val declarationRepository = MitaTraRepositoryImpl(
            storageDataSourceProvider,
            claimRepository,
            mitaTraRemoteDataSource,
        )

        // Appointment data goes only through the garages API. It is built on every call, even when
        // the origin has no garage.
        val claimGarageAppointmentRemoteDataSource = ClaimGarageAppointmentRemoteDataSource(
            melrovikApi.transport.garagesApi(),
        )
        val garageAppointmentRepository = ClaimGarageAppointmentRepository(
            claimGarageAppointmentRemoteDataSource,
        )

        // The resolved steps become the view model's stack, and they are derived from the same
        // claim storage the repositories read.
        val stepsResolver = ValraTixResolverFactory.resolveSteps(
            origin,
            null,
            claimStorage,
            servicesAvailabilityLocalDataSource,
        )

        // The same services availability source is handed over to the view model, and the database
        // also backs the claim repository built above.
        val viewModel = MitaTraViewModel(
            origin = origin,
            repository = declarationRepository,
            appointmentRepository = garageAppointmentRepository,
            stack = stepsResolver,
            tracker = tracker,
            navigation = navigation,
            contractsUseCase = contractsUseCase,
            contractLocalDataSource = contractLocalDataSource,
            servicesAvailabilityLocalDataSource = servicesAvailabilityLocalDataSource,
            profileRepository = profileRepository,
            regionProvider = regionProvider,
            statisticsRepository = statisticsRepository,
            context = context,
            api = melrovikApi,
            appDatabase = appDatabase,
        )
        // A new navigator is created on each call and handed to the fragment together with the
        // view model.
        val viewModelFactory: DialogNavigator = DialogNavigator()
        return MitaTraFragment.create(viewModel, viewModelFactory)
    }
}
