/*
 * Builds the vehicle date screen as a MitaToDateFragment in three variants that differ only in the
 * DateStrategy, the DateConverter, the isNewVehicle flag and whether the navigation bar shows.
 * Each public method picks those pieces, then createVehicleViewModel chains the converter and the
 * technical inspections API into a MitaToDateRemoteDataSource, wraps it in a RemoteDateDataSource
 * and hands it to a new MitaToDateViewModel, which newInstance binds to the fragment. The object
 * keeps no state, so every call builds a fresh view model and data source chain.
 */
package app.goods.vehicle

import analytics.EventHandler
import api.TechnicalInspectionsApi
import app.claim.dates.AdditionDateRange
import app.claim.dates.AdditionInspectionDateRange
import app.claim.dates.DateStrategy
import app.claim.dates.UpdateDateRange
import app.date4.DateConverter
import app.date4.EndDateConverter
import app.date4.StartDateConverter
import app.di4.ErrorDialogs
import app.mitato.CCMitaToDateNavigationContext
import app.mitato.repository.MitaToDateRemoteDataSource
import app.network.client.AlohomoraClientHolder
import app.repository.RallaRexRepository
import app.vehicle.dates.VehicleDateListener
import app.views.mitato.MitaToDateFragment
import date.remote.RemoteDateDataSource
import galdaria.NavigationCallbacks
import sysarel.MitaToDateViewModel
import fr.melrovik.app.R

object RallaRexScreenFactory {

    /**
     * Shared by all three flows so the data source chain is assembled the same way; only the
     * strategy, converter and flag passed in change between them.
     */
    private fun createVehicleViewModel(
        goodId: String,
        isNewVehicle: Boolean,
        viewDataMapper: DateStrategy,
        rallaRexRepository: RallaRexRepository,
        remoteDataMapper: DateConverter,
        vehicleTechnicalInspectionApi: TechnicalInspectionsApi,
        navigation: VehicleDateListener,
    ): MitaToDateViewModel {
        val remoteDataSource = MitaToDateRemoteDataSource(
            remoteDataMapper,
            vehicleTechnicalInspectionApi
        )
        // The view model receives this wrapper as its repository, next to rallaRexRepository, so
        // it reaches the remote source only through RemoteDateDataSource.
        val remote = RemoteDateDataSource(remoteDataSource)
        return MitaToDateViewModel(
            goodId = goodId,
            isNewVehicle = isNewVehicle,
            viewDataMapper = viewDataMapper,
            rallaRexRepository = rallaRexRepository,
            repository = remote,
            navigation = navigation,
        )
    }

    /**
     * Existing-vehicle variant: AdditionInspectionDateRange with EndDateConverter, isNewVehicle
     * false and the navigation bar shown.
     */
    fun createVehicleFlow(
        goodId: String,
        rallaRexRepository: RallaRexRepository,
        melrovikApi: AlohomoraClientHolder,
        navigation: VehicleDateListener,
        appDialog: ErrorDialogs,
        tracker: EventHandler,
        loaderListener: NavigationCallbacks,
    ): MitaToDateFragment {
        val dateList = AdditionInspectionDateRange()
        val remoteDataMapper = EndDateConverter()
        // The title is the same resource in all three variants; shouldShowNavigationBar is the
        // only context field that changes between them.
        val navigationContext = CCMitaToDateNavigationContext(
            titleResId = R.string.vdate_screen_title_no_action,
            shouldShowNavigationBar = true
        )
        // The technical inspections API is fetched from melrovikApi.transport at each call and not
        // kept by the factory.
        val viewModel = createVehicleViewModel(
            goodId = goodId,
            isNewVehicle = false,
            viewDataMapper = dateList,
            rallaRexRepository = rallaRexRepository,
            remoteDataMapper = remoteDataMapper,
            vehicleTechnicalInspectionApi = melrovikApi.transport.technicalInspectionsApi(),
            navigation = navigation
        )
        return MitaToDateFragment.newInstance(
            viewModel = viewModel,
            navigationContext = navigationContext,
            errorDialog = appDialog,
            analyticsTracker = tracker,
            loaderListener = loaderListener
        )
    }

    /**
     * New-vehicle variant: AdditionDateRange with StartDateConverter and isNewVehicle true, the
     * only flow using StartDateConverter; the bar stays visible.
     */
    fun createNewVehicleFlow(
        goodId: String,
        rallaRexRepository: RallaRexRepository,
        melrovikApi: AlohomoraClientHolder,
        navigation: VehicleDateListener,
        appDialog: ErrorDialogs,
        tracker: EventHandler,
        loaderListener: NavigationCallbacks,
    ): MitaToDateFragment {
        val dateList = AdditionDateRange()
        val remoteDataMapper = StartDateConverter()
        val navigationContext = CCMitaToDateNavigationContext(
            titleResId = R.string.vdate_screen_title_no_action,
            shouldShowNavigationBar = true
        )

        val viewModel = createVehicleViewModel(
            goodId = goodId,
            isNewVehicle = true,
            viewDataMapper = dateList,
            rallaRexRepository = rallaRexRepository,
            remoteDataMapper = remoteDataMapper,
            vehicleTechnicalInspectionApi = melrovikApi.transport.technicalInspectionsApi(),
            navigation = navigation
        )
        // Same call as in createVehicleFlow, with the first two arguments given by position.
        return MitaToDateFragment.newInstance(
            viewModel,
            navigationContext,
            errorDialog = appDialog,
            analyticsTracker = tracker,
            loaderListener = loaderListener
        )
    }

    /**
     * Same as createVehicleFlow except for UpdateDateRange in place of AdditionInspectionDateRange
     * and a hidden navigation bar; appDialog is still passed on as errorDialog.
     */
    fun createVehicleFlowWithoutDialog(
        goodId: String,
        rallaRexRepository: RallaRexRepository,
        melrovikApi: AlohomoraClientHolder,
        navigation: VehicleDateListener,
        appDialog: ErrorDialogs,
        tracker: EventHandler,
        loaderListener: NavigationCallbacks,
    ): MitaToDateFragment {
        val dateList = UpdateDateRange()
        val remoteDataMapper = EndDateConverter()
        // False here hides the navigation bar, which the other two flows keep visible.
        val navigationContext = CCMitaToDateNavigationContext(
            titleResId = R.string.vdate_screen_title_no_action,
            shouldShowNavigationBar = false
        )
        val viewModel = createVehicleViewModel(
            goodId = goodId,
            isNewVehicle = false,
            viewDataMapper = dateList,
            rallaRexRepository = rallaRexRepository,
            remoteDataMapper = remoteDataMapper,
            vehicleTechnicalInspectionApi = melrovikApi.transport.technicalInspectionsApi(),
            navigation = navigation
        )
        return MitaToDateFragment.newInstance(
            viewModel,
            navigationContext,
            errorDialog = appDialog,
            analyticsTracker = tracker,
            loaderListener = loaderListener
        )
    }
}
