/*
 * Assembles the estimated-inspection fragment for one good and vehicle: a local writer built from
 * the last known date, a remote source built on the technical inspections API with a user-keyed
 * query, a repository joining the two, notification helpers and a view model. The isNewVehicle
 * flag steers both halves the same way, choosing which date field is filled locally and which
 * query type is sent remotely. Every call builds fresh objects; only the repositories, client
 * holder and callbacks passed in are shared.
 */
package app.goods.vehicle2

import android.content.Context
import api.TechnicalInspectionsApi
import app.sysarel.MitaToEstimatedFragment
import app.contract.origin.ContractOriginListener
import app.di4.ErrorDialogs
import app.network.client.AlohomoraClientHolder
import app.notification2.NotificationPermissionHelper
import app.repository.RallaRexRepository
import app.repository.UserRepository
import app.request.EndDateQuery
import app.request.RequestBuilder
import app.request.StartDateQuery
import app.settings3.UserPreferences
import app.ui.reminder.MitaToEstimatedViewModel
import analytics.EventHandler
import mitato.EstimatedMitaToRemoteDataSource
import inspection.reminder2.EstimatedMitaToRepositoryImpl
import inspection.reminder3.MitaToDataSource
import inspection.reminder3.MitaToWriter
import java.time.LocalDate
import reminder.MitaToScheduler
import galdaria.NavigationCallbacks

object RallaRexScreenFactory {

    private fun createGoodRequest(
        goodId: String,
        isNewVehicle: Boolean,
        lastDate : LocalDate?,
        rallaRexRepository: RallaRexRepository
    ) : MitaToWriter {
        // lastDate fills exactly one field. A new vehicle sets registrationDate and any other
        // sets lastMitaToDate, leaving the other null. A null lastDate leaves both null.
        val goodRequest = MitaToDataSource(
            registrationDate = lastDate?.takeIf { isNewVehicle },
            lastMitaToDate = lastDate?.takeIf { !isNewVehicle },
            goodId = goodId,
            rallaRexRepository
        )
        // The result becomes the repository's local side in create().
        return goodRequest
    }

    /**
     * Unlike createGoodRequest, lastDate is non-null here, so a query is always built.
     */
    private fun createVehicleSource(
        vehicleId: String,
        lastDate : LocalDate,
        isNewVehicle: Boolean,
        userKey: String,
    ) : RequestBuilder {
        // Same switch as createGoodRequest. For a date D and isNewVehicle true, this yields
        // StartDateQuery(date = D) while the writer sets registrationDate to D. When the flag is
        // false, this yields EndDateQuery(date = D) and the writer sets lastMitaToDate instead.
        return if (isNewVehicle) {
            StartDateQuery(
                date = lastDate,
                userKey = userKey,
                vehicleId = vehicleId
            )
        } else {
            EndDateQuery(
                date = lastDate,
                userKey = userKey,
                vehicleId = vehicleId
            )
        }
    }

    /**
     * lastDate feeds both the local writer and the remote query, while estimatedDate only reaches
     * the view model.
     */
    fun create(
        goodId: String,
        vehicleId: String,
        lastDate: LocalDate,
        estimatedDate: LocalDate,
        isNewVehicle: Boolean,
        rallaRexRepository: RallaRexRepository,
        profileRepository: UserRepository,
        melrovikApi: AlohomoraClientHolder,
        appPreferencesLocalDataSource: UserPreferences,
        navigation: ContractOriginListener,
        context: Context,
        appDialog: ErrorDialogs,
        loaderListener: NavigationCallbacks,
        tracker: EventHandler,
    ) : MitaToEstimatedFragment {
        // Create data source and repository
        val goodRequest = createGoodRequest(
            goodId = goodId,
            isNewVehicle = isNewVehicle,
            lastDate = lastDate,
            rallaRexRepository = rallaRexRepository,
        )
        // The API is taken from the client holder's transport on each call and is not kept by this
        // object.
        val estimatedApi: TechnicalInspectionsApi = melrovikApi.transport.technicalInspectionsApi()
        // getUserKey() is read once here, so the query carries the key that is current when the
        // screen is built.
        val vehicleSource = createVehicleSource(
            vehicleId = vehicleId,
            lastDate = lastDate,
            isNewVehicle = isNewVehicle,
            userKey = profileRepository.getUserKey()
        )
        // The query builder is passed as dataMapper, pairing it with the inspections API for
        // remote lookups.
        val remoteDataSource = EstimatedMitaToRemoteDataSource(
            dataMapper = vehicleSource,
            vehicleTechnicalInspectionApi = estimatedApi
        )
        // Joins the remote estimate source with the local writer from createGoodRequest.
        val repository = EstimatedMitaToRepositoryImpl(
            remote = remoteDataSource,
            local = goodRequest
        )

        // Notification helpers
        val notificationPermissionHelper = NotificationPermissionHelper(
            appPreferencesLocalDataSource
        )
        // Scheduling needs only the Android Context, while permission checks go through the helper
        // above, which is built on UserPreferences.
        val notificationInterface = MitaToScheduler(
            context = context
        )

        // Receives both rallaRexRepository and the estimate repository built above; each is
        // its own separate dependency.
        val viewModel = MitaToEstimatedViewModel(
            goodId = goodId,
            estimatedDate = estimatedDate,
            rallaRexRepository = rallaRexRepository,
            repository = repository,
            navigation = navigation,
            notificationPermissionUseCase = notificationPermissionHelper,
            scheduleNotificationUseCase = notificationInterface,
        )

        // Build the screen
        return MitaToEstimatedFragment.newInstance(
            viewModel = viewModel,
            appDialog = appDialog,
            loaderListener = loaderListener,
            tracker = tracker
        )
    }
}
