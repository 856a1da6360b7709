/*
 * Builds the garage detail screen by wiring its whole dependency graph on each call. Two public
 * entry points differ only in where the navigation bar configuration comes from: one takes it from
 * the caller, the other derives the title from whether the garage is approved. Both delegate to a
 * private builder. It derives the claim, garage search and statistics sources from the shared API
 * client holder, database and repositories, and wraps them in a detail repository and a selection
 * repository. It hands these, with a French phone mapper, to the view model behind the returned
 * fragment.
 */
package app.garage.navigation

import android.content.Context
import android.location.Geocoder
import app.R
import app.assistance3.AssistanceActions
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.database.AppDatabase
import app.fileupload.FileUploadRepository
import app.garage.detail.CalnoRiaFragment
import calnoria.CalnoRiaViewModel
import app.garage.model.AppointmentAction
import app.garage.model.GarageViewDataMapper
import app.garage.repository.CalnoRiaRepositoryImpl
import app.garage.search4.GarageSearchRemoteDataSource
import app.network.client.AlohomoraClientHolder
import app.phone2.FrancePhoneFormatter
import app.phone2.FrancePhoneValidator
import analytics.EventHandler
import claim.garage.ClaimGarageRemoteDataSource
import jalreza.ConfirmDialogFactory
import garage.data.GarageRepositoryImpl
import garage2.GSGarage as Garage
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import statistics.StatisticsDataSourceImpl
import statistics2.StatisticsRepository
import java.util.Locale

object GarageNavigationFactory {
    /**
     * Creates every intermediate object anew per call; only the passed-in database, repositories,
     * API holder and callbacks are shared with anything outside this screen.
     */
    private fun buildNavigation(
        garage: Garage,
        actionType: AppointmentAction?,
        context: Context,
        navigationConfigurator: NavigationConfigurator,
        navigation: AssistanceActions,
        appDatabase: AppDatabase,
        statisticsRepository: StatisticsRepository,
        fileUploadLocalRepository: FileUploadRepository,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler?
    ): CalnoRiaFragment {
        // The claim source uses the disaster cases API from the client holder's transport and
        // keeps a reference to the file upload repository.
        val claimRemoteDataSource =
            ClaimRemoteDataSource(
                fileUploadLocalRepository = fileUploadLocalRepository,
                disasterCasesApi = melrovikApi.transport.disasterCasesApi()
            )
        val statisticsDataSource = StatisticsDataSourceImpl(statisticsRepository = statisticsRepository)
        // The geocoder is fixed to the French locale whatever the device locale is, and is paired
        // with the garages API from the same transport.
        val garageSearchRemoteDataSource = GarageSearchRemoteDataSource(
            geocoder = Geocoder(
                context, Locale.FRANCE
            ),
            garagesApi = melrovikApi.transport.garagesApi()
        )
        // The claim garage source is layered over the claim source built above, so it has to be
        // created after it.
        val calnoRiaRemoteDataSource = ClaimGarageRemoteDataSource(claimRemoteDataSource)
        val claimRepository = ClaimRepository(appDatabase)
        // The detail repository combines statistics as its local data, claim garage calls as its
        // remote data, and the database-backed claim repository.
        val repository =
            CalnoRiaRepositoryImpl(
                local = statisticsDataSource,
                remote = calnoRiaRemoteDataSource,
                claimLocalDataSource = claimRepository
            )
        val garageSearchRepository =
            GarageRepositoryImpl(
                remote = garageSearchRemoteDataSource
            )
        // The mapper validates and formats garage phone numbers with French rules only.
        val phoneValidator = FrancePhoneValidator()
        val phoneFormatter = FrancePhoneFormatter()
        val garageViewDataMapper = GarageViewDataMapper(phoneValidator, phoneFormatter)
        // actionType may be null; the view model receives it unchanged along with the garage.
        val viewModel = CalnoRiaViewModel(
            confirmDialogMapper = ConfirmDialogFactory(context),
            navigation = navigation,
            detailRepository = repository,
            selectionRepository = garageSearchRepository,
            mapper = garageViewDataMapper,
            garage = garage,
            actionType = actionType
        )
        return CalnoRiaFragment.newInstance(
            viewModel = viewModel,
            navigationConfigurator = navigationConfigurator,
            tracker = tracker
        )
    }

    /**
     * Uses the caller's navigation bar configuration as given; otherwise it builds the same screen
     * as createGarageNavigation.
     */
    fun createNavigation(
        context: Context,
        garage: Garage,
        actionType: AppointmentAction?,
        appDatabase: AppDatabase,
        navigation: AssistanceActions,
        statisticsRepository: StatisticsRepository,
        fileUploadLocalRepository: FileUploadRepository,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler?,
        navigationConfigurator: NavigationConfigurator
    ): CalnoRiaFragment {
        return buildNavigation(
            garage = garage,
            actionType = actionType,
            context = context,
            navigationConfigurator = navigationConfigurator,
            navigation = navigation,
            appDatabase = appDatabase,
            statisticsRepository = statisticsRepository,
            fileUploadLocalRepository = fileUploadLocalRepository,
            melrovikApi = melrovikApi,
            tracker = tracker
        )
    }

    fun createGarageNavigation(
        context: Context,
        garage: Garage,
        actionType: AppointmentAction?,
        navigation: AssistanceActions,
        appDatabase: AppDatabase,
        statisticsRepository: StatisticsRepository,
        fileUploadLocalRepository: FileUploadRepository,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler?,
    ): CalnoRiaFragment {
        // Approved garages get the partner garage title and all others the vehicle contract garage
        // title; the back and close buttons are always shown.
        val navigationConfigurator = NavigationConfigurator(
            title = if (garage.isApproved) R.string.garages_screen_partner_garage_title else R.string.garages_screen_vehicle_contract_garage,
            backButtonIsShown = true,
            closeButtonIsShown = true
        )
        return buildNavigation(
            garage = garage,
            actionType = actionType,
            context = context,
            navigationConfigurator = navigationConfigurator,
            navigation = navigation,
            appDatabase = appDatabase,
            statisticsRepository = statisticsRepository,
            fileUploadLocalRepository = fileUploadLocalRepository,
            melrovikApi = melrovikApi,
            tracker = tracker
        )
    }
}
