/*
 * Builds a BookAppointmentFragment for a claim flow. It creates the origin-specific storages
 * through DependencyFactory, layers them behind ValraToManager and BookingStorageAdapter, and
 * hands that adapter to a new BookAppointmentViewModel. The view model also receives the caller's
 * listener, tracker, use case and data sources. The fragment is then created around that view
 * model, the assistance dialog presenter and the navigation options. Each call builds its own
 * adapter chain, step navigator factory and view model.
 */
package app.contract.factory3

import android.content.Context
import analytics.EventHandler
import app.assistance.dialog.AssistanceDialogPresenter
import app.booking.storage.BookingStorageAdapter
import app.booking2.BookAppointmentViewModel
import app.booking2.BookingFlowListener
import app.claim.flow.ClaimFlowPresenter
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.contract.usecase.ContractsUseCase
import app.ralratra.ValraToManager
import appointment3.StepNavigatorFactory
import bookAppointment.BookAppointmentFragment
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.ContractLocalDataSource

object ContractDialogFactory {

    fun createDialog(
        dialog: AssistanceDialogPresenter,
        origin: ClaimFlowPresenter.Origin,
        listener: BookingFlowListener?,
        tracker: EventHandler,
        context: Context,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        claimLocalDataSource: ClaimRepository,
        claimRemoteDataSource: ClaimRemoteDataSource,
        statistics: Statistics,
        navigationOptions: BookAppointmentFragment.NavigationOptions
    ): BookAppointmentFragment {

        // The bundle depends on origin and statistics. For a MitaTraOrigin with a BrokenGlass
        // nature, DependencyFactory presets the reason text.
        val builder = DependencyFactory.createDependencies(context, origin, statistics)
        val voiceValraTo = ValraToManager(builder)
        // Storages are wrapped twice, first by ValraToManager and then by
        // BookingStorageAdapter. The view model receives only the adapter.
        val bookingStorage = BookingStorageAdapter(voiceValraTo)
        // Given to the view model as its bookAppointmentStackResolver; nothing else in this method
        // keeps a reference to it.
        val stepNavigatorFactory = StepNavigatorFactory()
        // Data sources, use case, tracker and listener pass through unchanged. A null listener is
        // passed as is, since the parameter is nullable.
        val bookAppointmentViewModel = BookAppointmentViewModel(
            repository = bookingStorage,
            listener = listener,
            tracker = tracker,
            context = context,
            contractsUseCase = contractsUseCase,
            bookAppointmentStackResolver = stepNavigatorFactory,
            contractLocalDataSource = contractLocalDataSource,
            claimLocalDataSource = claimLocalDataSource,
            claimRemoteDataSource = claimRemoteDataSource
        )
        // The fragment receives the view model as its flowViewModel, so the view model's lifetime
        // follows what create does with it.
        return BookAppointmentFragment.create(
            flowViewModel = bookAppointmentViewModel,
            dialog = dialog,
            navigationOptions = navigationOptions
        )
    }
}
