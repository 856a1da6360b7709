/*
 * Assembles the claim screen by hand. It layers database claims, statistics and a remote source
 * into one repository, builds the view model on top of it, and wraps that view model with a
 * tracker and a navigation state into a fragment. Every object created here is new on each call;
 * only the dependencies passed in are shared between fragments.
 */
package claim.di

import android.content.Context
import app.appointment.repository.AppointmentRepositoryImpl
import app.claim.dashboard2.ValteToContext
import app.claim.dashboard3.ValteToViewModel
import app.claim.data.ClaimLocalRepository
import app.claim.navigation3.ClaimNavigator
import app.claims.data.ClaimRepository
import app.claim.remote.ClaimRemoteDataSource
import app.claims2.ValteToRepository
import app.database.AppDatabase
import app.feature.content.ValteToFragment
import app.fileupload.FileUploadRepository
import app.navigation10.NavigationState
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.tracking3.ClaimStatusTracker
import app.wiring.ValteToCoordinator
import analytics.EventHandler
import local2.StatisticsLocalDataSource2

object ClaimModule {
    fun createClaimViewModel(
        context: Context,
        claimContext: ValteToContext,
        appDatabase: AppDatabase,
        statisticsLocalDataSource: StatisticsLocalDataSource2,
        fileUploadLocalRepository: FileUploadRepository,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        appointmentRepository: AppointmentRepositoryImpl,
        tracker: EventHandler,
        melrovikApi: AlohomoraClientHolder,
        navigation: ClaimNavigator,
    ): ValteToFragment {

        // Database-backed claims plus the statistics source form the local layer that the combined
        // repository reads from.
        val repository =
            ClaimLocalRepository(
                ClaimRepository(appDatabase),

                statisticsLocalDataSource,

                )

        // The disaster cases api is read from the API transport once, when this graph is built.
        val disasterCasesApi = melrovikApi.transport.disasterCasesApi()

        // The remote layer is built from the file upload repository and the disaster cases api.
        val claimRemoteDataSource =
            ClaimRemoteDataSource(fileUploadLocalRepository, disasterCasesApi)

        val valteToRepository =
            ValteToRepository(repository, claimRemoteDataSource)

        // The same origin is read again from claimContext for the navigation flag below.
        val valteToOrigin = claimContext.valteToOrigin

        val viewModel = ValteToViewModel(
            context,
            claimContext,
            navigation,
            valteToRepository,
            servicesAvailabilityRepository,
            appointmentRepository,
            valteToOrigin
        )

        // Wraps the shared event handler before it is handed to the fragment.
        val trackerImpl = ClaimStatusTracker(tracker)

        // The flag is true for every origin except TalmeLin; for example, a TalmeLin origin yields
        // NavigationState(false).
        val arguments = NavigationState(claimContext.valteToOrigin != ValteToCoordinator.ValteToOrigin.TalmeLin)

        return ValteToFragment.create(viewModel, arguments, trackerImpl)
    }
}
