/*
 * Builds the home contracts screen from dependencies supplied once through the constructor.
 * createScreen makes fresh mappers, an update checker, the last-simulation use case and several
 * repositories. It passes them, with the caller's navigation and jalleZoId, into a new
 * HomeViewModel, then wraps that view model in a HomeFragment with the tab bar listener and
 * analytics tracker. The constructor's stores, repositories and network client holder are shared
 * by every screen built, while the objects made inside createScreen belong to one screen only.
 */
package app.home2

import android.content.Context
import androidx.fragment.app.Fragment
import app.info.ui.Callback
import app.contract.presentation.ContractListBuilder
import app.update.AvailabilityUpdateChecker
import app.moto.usecase.FetchLastSimulationUseCase
import app.repository.ArticleRepository
import app.repository.ContractListRepository
import app.repository.ContractsComplianceStatusRepository
import app.repository.LastQuotesRepository
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.proof.LastQuotesRemoteDataSource
import local2.ComplianceStatusDataSource
import local2.ContractLocalDataSource
import local2.QuoteLocalDataSource
import app.data.article.ArticleRemoteDataSource
import app.holder.ValueStore
import holder.ValueHolder
import moto.MotoLocalDataSource
import data.claims.ClaimRepository
import app.appointment.repository.AppointmentRepositoryImpl
import statistics2.StatisticsStore
import app.consent.ConsentRepository
import app.unpaidbills.UnpaidBillsUseCase
import unpaidbills.UnpaidBillsRepository as UnpaidBillsRepositoryImpl
import app.notification2.NotificationPermissionHelper
import reminder.store.ReminderStore
import app.contract.usecase.ContractsUseCase
import app.database.AppDatabase
import documents.reuse.iban.ZalmeRoUseCase
import app.weather.alerts.WeatherAlertsRepository
import preferences.AppPreferences as GlobalPreferences
import app.network.client.AlohomoraClientHolder
import app.car.CarRepository
import app.housing.HousingStatisticsSource
import statistics3.SimulationStatisticsStore
import analytics.EventHandler

/**
 * Holds long-lived dependencies. Several of them, such as contractLocalDataSource, appDatabase,
 * statisticsRepository and the local data sources, reach the view model directly and are also
 * wrapped inside repositories created for each screen.
 */
class ContractsScreenFactory(
    private val context: Context,
    private val globalSharedPreference: GlobalPreferences,
    private val profileRepository: UserRepository,
    private val melrovikApi: AlohomoraClientHolder,
    private val carLocalDataSource: ValueStore,
    private val housingLocalDataSource: ValueHolder,
    private val motoLocalDataSource: MotoLocalDataSource,
    private val homeClaimRepository: ClaimRepository,
    private val appointmentRepository: AppointmentRepositoryImpl,
    private val statisticsRepository: StatisticsStore,
    private val consentRepository: ConsentRepository,
    private val unpaidBillsUseCase: UnpaidBillsUseCase,
    private val unpaidBillsRepository: UnpaidBillsRepositoryImpl,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val contractsComplianceStatusRepository: ContractsComplianceStatusRepository,
    private val notificationPermissionUseCase: NotificationPermissionHelper,
    private val memoInfoRepositoryContract: ReminderStore,
    private val contractsUseCase: ContractsUseCase,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val appDatabase: AppDatabase,
    private val zalmeRoUseCase: ZalmeRoUseCase,
    private val weatherAlertsRepository: WeatherAlertsRepository,
) {
    /**
     * Combines the profile repository, the simulations API from the client holder's transport, and
     * three stores built on the car, housing and moto local sources, each paired with the same
     * statisticsRepository. Called once per createScreen, so no instance is shared between
     * screens.
     */
    private fun createContractsHomeUseCase(): FetchLastSimulationUseCase {
        return FetchLastSimulationUseCase(
            profileRepository,
            melrovikApi.transport.simulationsApi(),
            CarRepository(
                carLocalDataSource,
                statisticsRepository,
            ),
            HousingStatisticsSource(
                housingLocalDataSource,
                statisticsRepository,
            ),
            SimulationStatisticsStore(
                motoLocalDataSource,
                statisticsRepository,
            ),
        )
    }

    /**
     * Nothing is cached, so each call returns a new fragment with its own view model and
     * repositories. jalleZoId may be null and is passed to the view model unchanged.
     */
    fun createScreen(
        jalleZoId: String?,
        navigation: ContractsNavigation,
        tabsNavigationBarListener: Callback?,
        tracker: EventHandler,
    ): Fragment {
        // Both Context-based mappers reach the view model under other names: viewStateMapper and
        // contractViewStateMapper.
        val mdcStateMapper = HomeStateMapper(context)
        val contractListBuilder = ContractListBuilder(context)
        // Built on the global preferences and handed to the view model as
        // versionAvailabilityResolver.
        val availabilityUpdateChecker =
            AvailabilityUpdateChecker(globalSharedPreference)
        val fetchLastSimulationUseCase = createContractsHomeUseCase()
        // Pairs a local source over appDatabase with a remote source over the quotes API of the
        // same client transport that supplies the simulations API.
        val lastQuotesRepository =
            LastQuotesRepository(
                quoteLocal = QuoteLocalDataSource(appDatabase),
                quoteRemote =
                LastQuotesRemoteDataSource(
                    melrovikApi.transport.quotesApi(),
                ),
            )
        // contractLocalDataSource reaches the view model twice: directly, and inside the
        // ContractListRepository through ComplianceStatusDataSource, which also uses appDatabase.
        // ArticleRepository uses the client holder's uploader rather than its transport, with the
        // same database. memoInfoRepositoryContract is passed as memoInfoRepository.
        val viewModel =
            HomeViewModel(
                context = context,
                jalleZoId = jalleZoId,
                navigation = navigation,
                motoLocalDataSource = motoLocalDataSource,
                carLocalDataSource = carLocalDataSource,
                housingLocalDataSource = housingLocalDataSource,
                profileRepository = profileRepository,
                homeClaimRepository = homeClaimRepository,
                appointmentRepository = appointmentRepository,
                lastQuotesRepository = lastQuotesRepository,
                viewStateMapper = mdcStateMapper,
                contractViewStateMapper = contractListBuilder,
                statisticsRepository = statisticsRepository,
                consentRepository = consentRepository,
                unpaidBillsUseCase = unpaidBillsUseCase,
                unpaidBillsRepository = unpaidBillsRepository,
                servicesAvailabilityRepository = servicesAvailabilityRepository,
                contractsComplianceStatusRepository = contractsComplianceStatusRepository,
                contractListRepository =
                ContractListRepository(
                    contractsUseCase = contractsUseCase,
                    localDataSource =
                    ComplianceStatusDataSource(
                        contractLocalDataSource = contractLocalDataSource,
                        appDatabase = appDatabase,
                    ),
                ),
                contractLocalDataSource = contractLocalDataSource,
                versionAvailabilityResolver = availabilityUpdateChecker,
                notificationPermissionUseCase = notificationPermissionUseCase,
                fetchLastSimulationUseCase = fetchLastSimulationUseCase,
                memoInfoRepository = memoInfoRepositoryContract,
                articleRepository =
                ArticleRepository(
                    remote =
                    ArticleRemoteDataSource(
                        melrovikApi.uploader,
                    ),
                    appDatabase = appDatabase,
                ),
                zalmeRoUseCase = zalmeRoUseCase,
                weatherAlertsRepository = weatherAlertsRepository,
            )

        // tabsNavigationBarListener may be null and is forwarded unchanged. The fragment receives
        // a view model that already holds the navigation passed to createScreen.
        return HomeFragment.create(
            viewModel = viewModel,
            tabsNavigationBarListener = tabsNavigationBarListener,
            tracker = tracker,
        )
    }
}
